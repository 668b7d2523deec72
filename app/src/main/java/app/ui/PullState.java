/*
 * Mutable state for one pull pass, starting at -1, empty strings and zero, with a shared log
 * builder.
 */
package app.ui;

/**
 * 单向消息拉取状态
 */
public final class PullState {
        public String lastMsgId = "";
        public int lastIndex = -1;
        public String lastUuid = "";
        public final StringBuilder logBuilder = new StringBuilder();
        public int pullCount = 0;
}

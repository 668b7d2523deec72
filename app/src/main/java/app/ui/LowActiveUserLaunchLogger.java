/*
 * Builds the log text for a low-active-user launch event only when invoke is called. It appends
 * the held map's string form after a fixed prefix.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * 低频用户启动事件 参数 生成提供者
 */
public final class LowActiveUserLaunchLogger implements Function0<String> {
    public final HashMap $parms;

    public LowActiveUserLaunchLogger(HashMap hashMap) {
        this.$parms = hashMap;
    }

    @Override
    public String invoke() {
        HashMap map = this.$parms;
        return StringBuilderPool.release(StringBuilderPool.acquire().append("client_low_active_user_launch, parsms: ").append(map));
    }
}

/*
 * Empty final class whose only member is one shared static instance.
 */
package app.ui;

public final class RepostBatchHelper {
    public static final RepostBatchHelper INSTANCE = new RepostBatchHelper();
}

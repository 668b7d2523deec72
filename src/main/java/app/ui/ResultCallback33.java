/*
 * Two callbacks: one receives an InvitePreCheckResult, the other is a no-argument resume.
 */
package app.ui;

/**
 * 预检结果回调接口。
 */
public interface ResultCallback33 {
    void onResult(InvitePreCheckResult result);
    void resume();
}

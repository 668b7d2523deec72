/*
 * Callback with one no-argument method, onRuleDone; each FrequencyContext keeps one listener.
 */
package app.ui;

// 监听接口

public interface RuleListener {

    void onRuleDone();
}

/*
 * Fetch state named "init", shared through INSTANCE.
 */
package app.ui;

// 页面初始化
public final class InitState6 extends FetchKind {

    public static final InitState6 INSTANCE = new InitState6();

    public InitState6() {
        super("init");
    }
}

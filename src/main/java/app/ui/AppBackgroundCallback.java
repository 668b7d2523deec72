/*
 * Lifecycle listener that acts only when the app goes to background. It wraps the stored function
 * in a FunctionCallable with the argument 9 and passes it to BackgroundTasks.call; start and
 * foreground events do nothing.
 */
package app.ui;

import lambdas.FunctionCallable;
import lambdas.FunctionWrapper;

import kotlin.jvm.functions.Function0;

public final class AppBackgroundCallback implements AppLifecycleListener2 {
    public final Function0<EditorState3> onBackgroundAction;

    public AppBackgroundCallback(FunctionWrapper provider) {
        onBackgroundAction = provider;
    }

    @Override
    public void onAppStart() {
    }

    @Override
    public void onAppBackground() {
        BackgroundTasks.call(new FunctionCallable(onBackgroundAction, 9));
    }

    @Override
    public void onAppForeground() {
    }
}

/*
 * Builds a ViewContainer for a given Context, gives it the fixed view id, and remembers it so
 * getContainer can return it later. invoke must run before getContainer, and each invoke replaces
 * the remembered container.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class AndroidViewContainerProvider implements Function1 {
    public ViewContainer container;
    public final int viewId;

    public AndroidViewContainerProvider(int i) {
        this.viewId = i;
    }

    public final ViewContainer getContainer() {
        ViewContainer viewContainer = this.container;
        if (viewContainer != null) {
            return viewContainer;
        }
        // With no container yet, the message names the id, e.g. "AndroidView has not created a
        // container for 42 yet", and an IllegalStateException is thrown.
        String sb = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("AndroidView has not created a container for ").append(this.viewId).append(" yet"));
        sb.toString();
        throw new IllegalStateException(sb);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        ViewContainer viewContainer = new ViewContainer(context);
        viewContainer.setId(this.viewId);
        this.container = viewContainer;
        return viewContainer;
    }
}

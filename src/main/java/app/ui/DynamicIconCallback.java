/*
 * Receives the result of loading an icon bitmap for a template component. A loaded bitmap becomes
 * a round drawable that is passed to onSuccess. On cancel or failure, the code builds a message
 * naming the component key, template type and icon URI, hands it to FcpTemplateKt.releaseBuilder,
 * then calls the matching callback. A null callback is skipped, and progress updates are ignored.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DynamicIconCallback implements BitmapLoadCallback {
    public final Function1<Drawable, Unit> onSuccess;
    public final int size;
    public final FcpTemplateComponent component;
    public final Uri iconUri;
    public final Function0<Unit> onCancel;
    public final Function1<Throwable, Unit> onFail;

    @Override
    public final void onCanceled() {
        FcpTemplateKt.releaseBuilder(FcpTemplateKt.obtainBuilder().append("component key: ").append(component.key).append(", template: ").append(component.templateType).append(", load dynamic icon resource: ").append(iconUri).append(" canceled"));
        Function0<Unit> function0 = onCancel;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap ends here, so no callback of any kind runs.
        if (bitmap == null)
            return;
        Resources resources = AppContextHolder.getContext().getResources();

        RoundedIconDrawable roundedBitmapDrawable = new RoundedIconDrawable(resources, bitmap);
        roundedBitmapDrawable.setBounds(0, 0, size, size);
        // Converting to float first keeps half sizes, so size 45 gives radius 22.5. Size 48 gives
        // bounds of 48 by 48 and radius 24, which is a circle.
        float f2 = (float) size;
        roundedBitmapDrawable.setCornerRadius(f2 / 2);
        Function1<Drawable, Unit> function1 = this.onSuccess;
        if (function1 != null) {
            function1.invoke(roundedBitmapDrawable);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        // The exception is appended to the message before onFail receives it.
        FcpTemplateKt.releaseBuilder(FcpTemplateKt.obtainBuilder().append("component key: ").append(component.key).append(", template: ").append(component.templateType).append(", load dynamic icon resource: ").append(iconUri).append(" failed, exception: ").append(th));
        Function1<Throwable, Unit> function1 = this.onFail;
        if (function1 != null) {
            function1.invoke(th);
        }
    }

    @Override
    public final void onProgress(float f2) {

    }

    public DynamicIconCallback(Function1<Drawable, Unit> function1, int i, FcpTemplateComponent fcpTemplateComponent, Uri uri, Function0<Unit> function0, Function1<Throwable, Unit> function12) {
        this.onSuccess = function1;
        this.size = i;
        this.component = fcpTemplateComponent;
        this.iconUri = uri;
        this.onCancel = function0;
        this.onFail = function12;
    }
}

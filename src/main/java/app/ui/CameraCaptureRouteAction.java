/*
 * Single-argument function that, when called with true, routes to the camera capture page. It
 * passes the current picture count, the gallery-entrance flag and the mob params, and hands the
 * page's result to the stored two-argument callback through ActivityResultAdapter. Called with
 * false it does nothing. In both cases it returns Unit.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 条件满足时打开拍照页面
 */
public final class CameraCaptureRouteAction extends LambdaBase implements Function1 {
    public final HostActivity contextScope;
    public final int currentPicDisplayItemCount;
    public final boolean hideGalleryEntrance;
    public final TakoRecordMobParams mobParams;
    public final Function2<Integer, List<Uri>, Unit> callback;

    @Override
    public final Object invoke(Object p1) {
        // Unboxing the argument means a null argument throws NullPointerException.
        boolean allowed = (Boolean) p1;
        if (allowed) {
            // 打开拍照页面
            SmartRoute route = SmartRouter.buildRoute(
                    this.contextScope,
                    "//tako/camera/capture"
            );
            route.withParam("current_pic_display_item_count", this.currentPicDisplayItemCount);
            route.withParam("hide_gallery_entrance", this.hideGalleryEntrance);
            route.withParam("mob_params", this.mobParams);
            // The same request code, 1, goes to open and to ActivityResultAdapter together with
            // the callback.
            route.open(1, new ActivityResultAdapter(this.callback, 1));
        }
        return Unit.INSTANCE;
    }

    public CameraCaptureRouteAction(HostActivity contextScope, int currentPicDisplayItemCount, boolean hideGalleryEntrance, TakoRecordMobParams mobParams, Function2<? super Integer, ? super List<Uri>, Unit> callback) {
        // Arity 1 matches invoke's single Boolean argument.
        super(1);
        this.contextScope = contextScope;
        this.currentPicDisplayItemCount = currentPicDisplayItemCount;
        this.hideGalleryEntrance = hideGalleryEntrance;
        this.mobParams = mobParams;
        // Unchecked cast narrows the wildcard callback type to the field type; generics are
        // erased, so no runtime check happens.
        this.callback = (Function2<Integer, List<Uri>, Unit>) (Function2) callback;
    }
}

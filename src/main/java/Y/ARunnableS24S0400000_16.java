/*
 * Packs eight deferred actions into one Runnable chosen by type, carrying four untyped object
 * slots: view load completion, an ad click event, opening a mini app, a bridge call, showing and
 * animating a component, and two live-room lookups. run() brackets each of the eight cases with
 * TraceLogger markers and swallows only throwables that ExceptionFilter deems ignorable. Cases 3
 * to 7 delegate to helper methods that read the same slots. The two watch-live helpers resolve a
 * room id from the request's user ids, write it back into the request JSON, and then post a
 * follow-up runnable carrying an event code through ThreadUtils4.
 */
package Y;

import X.ActivityBridgeCallback;
import X.ActivityBridgeContext;
import X.ActivityUiThreadMethod;
import X.AdDisplayManager;
import X.AnoleAnimationHelper;
import X.AnoleComponentBase2;
import X.AnoleModelHelper;
import X.BioUrlNavigator;
import X.BridgeCallbacks;
import X.BridgeModule03;
import X.BridgeRequestParam;
import X.ClickEventType4;
import X.ContainerDetachedException;
import X.ExceptionFilter;
import X.JsCallRequest;
import X.KitView;
import X.LayoutAnimator2;
import X.LynxKitView;
import X.MiniAppCallback;
import X.MiniAppServiceProxy;
import X.OmsdkSession;
import X.OpenAwemeMethod;
import X.SizeFormatter;
import X.SparkView2;
import X.SparkViewHost;
import X.StringBuilderUtils;
import X.ThreadUtils4;
import X.TraceLogger;
import X.UserUrlScene;
import X.ViewUtils5;
import X.WatchLiveRunnable;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.miniapp_api.model.MicroAppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS24S0400000_16 implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction, while the four object slots stay
     * public and mutable.
     */
    public final int type;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Stores its arguments out of order: obj goes to first, obj2 to third, obj3 to fourth and obj4
     * to second. Callers must pass objects in this layout for the casts in run() to match.
     */
    public ARunnableS24S0400000_16(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj4;
        this.third = obj2;
        this.fourth = obj3;
    }

    @Override // java.lang.Object
    public java.lang.String toString() {
        return type + "_" + super.toString();
    }

    /**
     * Component constructor. For type 4, the container ViewGroup goes to first and the component
     * to second, as startAppearAnimation reads them. Any other type swaps the two, which is the
     * layout showContainerView reads for type 5. The view always goes to third and the appear
     * model to fourth.
     */
    public ARunnableS24S0400000_16(View view, ViewGroup viewGroup, AnoleComponentAppearModel anoleComponentAppearModel, AnoleComponentBase2 anoleComponentBase, int i) {
        this.type = i;
        if (4 - i != 0) {
            this.first = anoleComponentBase;
            this.second = viewGroup;
            this.third = view;
            this.fourth = anoleComponentAppearModel;
            return;
        }
        this.first = viewGroup;
        this.second = anoleComponentBase;
        this.third = view;
        this.fourth = anoleComponentAppearModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Dispatches on the merged lambda type.
        switch (this.type) {
            case 0:
                // Reports load completion to the host with the spark context, the view's failure
                // flag, and whether the kit view is a LynxKitView.
                TraceLogger.begin("SparkView@faa0.createKitView$1$onLoadFinish$2");
                try {
                    ((SparkViewHost) first).finishLoading((SparkContext) second, ((SparkView2) third).loadFailed, (KitView) fourth instanceof LynxKitView);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("SparkView@faa0.createKitView$1$onLoadFinish$2");
                return;
            case 1:
                TraceLogger.begin("AdOmSdkManager@a4ef.onClick$1");
                try {
                    // Creates a measurement session from the context, view and Aweme and records a
                    // click on it; if no session is created, no event is recorded.
                    OmsdkSession createOmsdkSession = ((AdDisplayManager) fourth).createOmsdkSession((Context) first, (View) third, (Aweme) second);
                    if (createOmsdkSession != null) {
                        createOmsdkSession.recordEvent(ClickEventType4.CLICK);
                    }
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isIgnorable(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("AdOmSdkManager@a4ef.onClick$1");
                return;
            case 2:
                TraceLogger.begin("MiniAppServiceProxy@cf.openMiniApp$3");
                try {
                    // Forwards the call only when a real service exists and getService() returns
                    // something other than another MiniAppServiceProxy.
                    if (((MiniAppServiceProxy) fourth).getRealService() != null && !(((MiniAppServiceProxy) fourth).getService() instanceof MiniAppServiceProxy)) {
                        ((MiniAppServiceProxy) fourth).getService().openMiniApp((Context) first, (MicroAppInfo) second, (MiniAppCallback) third);
                    }
                } catch (Throwable th3) {
                    if (!ExceptionFilter.isIgnorable(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("MiniAppServiceProxy@cf.openMiniApp$3");
                return;
            case 3:
                TraceLogger.begin("MinisSendLogMethodNative@f54b.handle$1");
                try {
                    invokeMethod();
                } catch (Throwable th4) {
                    if (!ExceptionFilter.isIgnorable(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.end("MinisSendLogMethodNative@f54b.handle$1");
                return;
            case 4:
                TraceLogger.begin("AnoleComponent@2a5f.hide$1");
                try {
                    startAppearAnimation();
                } catch (Throwable th5) {
                    if (!ExceptionFilter.isIgnorable(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.end("AnoleComponent@2a5f.hide$1");
                return;
            case 5:
                TraceLogger.begin("AnoleComponent@2a5f.show$2");
                try {
                    showContainerView();
                } catch (Throwable th6) {
                    if (!ExceptionFilter.isIgnorable(th6)) {
                        throw th6;
                    }
                }
                TraceLogger.end("AnoleComponent@2a5f.show$2");
                return;
            case 6:
                TraceLogger.begin("AwemeParamMethod@7f80.watchLive$1");
                try {
                    watchLiveRoom();
                } catch (Throwable th7) {
                    if (!ExceptionFilter.isIgnorable(th7)) {
                        throw th7;
                    }
                }
                TraceLogger.end("AwemeParamMethod@7f80.watchLive$1");
                return;
            case 7:
                TraceLogger.begin("AwemeParamMethodIDL@9699.watchLive$1");
                try {
                    watchLiveRoomIdl();
                } catch (Throwable th8) {
                    if (!ExceptionFilter.isIgnorable(th8)) {
                        throw th8;
                    }
                }
                TraceLogger.end("AwemeParamMethodIDL@9699.watchLive$1");
                return;
            default:
                return;
        }
    }

    /**
     * Runs a bridge call. It wraps the JSON params, binds a new bridge module to the activity in
     * third, and invokes it with a callback built from the method in first and the number in
     * fourth. If invoke throws an Exception, BridgeCallbacks.sendResult still answers through that
     * callback, so the callback receives a result either way.
     */
    public final void invokeMethod() {
        ActivityUiThreadMethod method = (ActivityUiThreadMethod) first;
        JSONObject params = (JSONObject) second;

        method.getClass();
        BridgeRequestParam bridgeRequestParam = new BridgeRequestParam(params);
        BridgeModule03 bridgeModule = new BridgeModule03();

        Activity activity = (Activity) third;
        ActivityBridgeContext bridgeContext = new ActivityBridgeContext(activity);
        bridgeModule.setBridgeContext(bridgeContext);

        ActivityBridgeCallback activityCallback = new ActivityBridgeCallback((ActivityUiThreadMethod) first, (Number) fourth);
        try {
            bridgeModule.invoke(bridgeRequestParam, activityCallback);
        } catch (Exception e) {
            BridgeCallbacks.sendResult(activityCallback, 0, "", null, 4);
        }
    }

    /**
     * When the container in first still has a parent, it builds the component's appear animators
     * with false as the last argument (showContainerView passes true), starts them and attaches a
     * listener. Without a parent, it only hides the container.
     */
    public final void startAppearAnimation() {
        if (((ViewGroup) first).getParent() != null) {
            AnoleComponentBase2 anoleComponentBase = (AnoleComponentBase2) second;
            AnoleComponentAppearModel anoleComponentAppearModel = (AnoleComponentAppearModel) fourth;
            AnimatorSet animatorSet = AnoleAnimationHelper.createAppearAnimator(anoleComponentBase, (ViewGroup) first, (View) third, anoleComponentAppearModel.getAnimations(), false);
            if (animatorSet != null) {
                animatorSet.start();
                animatorSet.addListener(new ALAdapterS13S0100000_16(anoleComponentBase, 5));
            } else {
                animatorSet = null;
            }

            // The component's animator field ends up holding the started set, or null when no set
            // was built.
            anoleComponentBase.animator = animatorSet;
            return;
        }
        ((AnoleComponentBase2) second).hideContainer();
    }

    /**
     * If the component is already shown, only calls showContainer again. Otherwise it checks the
     * container is attached, shows it, lays out the content, then either animates the content in
     * or shows it directly, and calls onShown. Any throwable hides both containers, reports
     * onShowFailed with the message and still calls showContainer.
     */
    public final void showContainerView() {
        AnoleComponentBase2 component = (AnoleComponentBase2) first;
        if (component.isShown) {
            component.showContainer();
            return;
        }
        boolean shown = false;
        try {
            if (((ViewGroup) second).getParent() == null) {
                // Throwing here sends the detached case through the shared failure handling below.
                throw new ContainerDetachedException("after post, containerView.parent = null");
            }
            ((AnoleComponentBase2) first).showContainer();
            // Builds a size description in a pooled StringBuilder and returns the builder to the
            // pool.
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("containerView width: ")
                    .append(SizeFormatter.format(((ViewGroup) second).getWidth())).append(", height: ")
                    .append(SizeFormatter.format(((ViewGroup) second).getHeight())));
            LayoutAnimator2.applyLayout((View) third, (ViewGroup) second, (AnoleComponentAppearModel) fourth, (AnoleComponentBase2) first);
            if (AnoleModelHelper.hasAppearAnimation((AnoleComponentAppearModel) fourth)) {
                AnoleComponentBase2 anoleComponentBase = (AnoleComponentBase2) first;
                ViewGroup container = (ViewGroup) second;
                View content = (View) third;
                AnimatorSet animatorSet = AnoleAnimationHelper.createAppearAnimator(anoleComponentBase, container, content, ((AnoleComponentAppearModel) fourth).getAnimations(), true);
                if (animatorSet != null) {
                    ViewUtils5.setVisibility(0, content);
                    animatorSet.start();
                    animatorSet.addListener(new ALAdapterS13S0200000_16(content, anoleComponentBase, 3));
                } else {
                    animatorSet = null;
                }
                anoleComponentBase.animator = animatorSet;
            } else {
                // Without an appear animation, the content is set to visibility 0 (View.VISIBLE)
                // and shown at once.
                ViewUtils5.setVisibility(0, (View) third);
                ((AnoleComponentBase2) first).showDirectly((View) third);
            }
            ((AnoleComponentBase2) first).onShown((AnoleComponentAppearModel) fourth);
            shown = true;
        } catch (Throwable e) {
            // 8 is View.GONE: on failure, the container and any outer container are removed from
            // layout.
            ViewUtils5.setGroupVisibility(8, (ViewGroup) second);
            ViewGroup outerContainer = ((AnoleComponentBase2) first).outerContainer;
            if (outerContainer != null) {
                ViewUtils5.setGroupVisibility(8, outerContainer);
            }
            ((AnoleComponentBase2) first).onShowFailed(String.valueOf(e.getMessage()));
            ((AnoleComponentBase2) first).showContainer();
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("show fail, because exception, ").append(e.getMessage()));
        }
        // Runs on both paths; after a failure it stays false, so a later call repeats the full
        // show sequence.
        component.isShown = shown;
    }

    /**
     * Reads user_id and sec_user_id from the request JSON, queries the user with the WATCH_LIVE
     * scene, and writes the room id back as a room_id string. It then posts ARunnableS6S0301000_16
     * with the event code, the method, the request and the completion block.
     */
    public final void watchLiveRoomIdl() {
        // Default event code, kept if any step in the try block throws.
        int event = 63;
        try {
            String string = JSONObjectProtectorUtils.getString((JSONObject) first, "user_id");
            String optString = ((JSONObject) first).optString("sec_user_id");
            BioUrlNavigator bioUrlNavigator = BioUrlNavigator.INSTANCE;
            long roomId = bioUrlNavigator.queryUser(bioUrlNavigator.userUrl(optString, string, null, 0, UserUrlScene.WATCH_LIVE), false, null).roomId;
            // A room id of 0 selects 47; any other id selects 31.
            int event2 = roomId == 0L ? 47 : 31;
            String roomIdText = String.valueOf(roomId);
            ((JSONObject) first).put("room_id", roomIdText);
            // Assigned only after put succeeds, so a failed JSON write still posts 63.
            event = event2;
        } catch (JSONException e) {
            ViewUtils5.logException(e);
        } catch (Exception e2) {
            ViewUtils5.logException(e2);
        }
        ThreadUtils4.post(new ARunnableS6S0301000_16(event, (OpenAwemeMethod) second, (JsCallRequest) third, (CompletionBlock) fourth, 1));
    }

    /**
     * Performs the same lookup as watchLiveRoomIdl, but also derives hasRoom: 1 when the room id
     * is non-zero, otherwise 0. It posts a WatchLiveRunnable that receives this instance, the
     * event code and that flag.
     */
    public final void watchLiveRoom() {
        int event = 63;
        int hasRoom = 0;
        try {
            String string = JSONObjectProtectorUtils.getString((JSONObject) first, "user_id");
            String optString = ((JSONObject) first).optString("sec_user_id");

            BioUrlNavigator bioUrlNavigator = BioUrlNavigator.INSTANCE;
            long roomId = bioUrlNavigator.queryUser(bioUrlNavigator.userUrl(optString, string, null, 0, UserUrlScene.WATCH_LIVE), false, null).roomId;
            int event2;
            int hasRoom2;
            if (roomId == 0L) {
                event2 = 47;
                hasRoom2 = 0;
            } else {
                hasRoom2 = 1;
                event2 = 31;
            }
            String roomIdText = String.valueOf(roomId);
            ((JSONObject) first).put("room_id", roomIdText);
            // Both results are committed only after the JSON write succeeds; if anything throws
            // first, the defaults 63 and 0 are posted.
            hasRoom = hasRoom2;
            event = event2;
        } catch (JSONException e) {
            ViewUtils5.logException(e);
        } catch (Exception e2) {
            ViewUtils5.logException(e2);
        }
        ThreadUtils4.post(new WatchLiveRunnable(this, event, hasRoom));
    }
}

/*
 * Coroutine step that shows the outcome of a link-preview metadata fetch on a
 * BulletinEditPreviewAssem. create makes a fresh instance that holds the captured assem, the
 * BulletinPreviewState and the scope passed in, and invoke runs invokeSuspend on it. The UI work
 * happens only while that scope is active: the skeleton loading is stopped, then an OgMetaSuccess
 * fills the title, image or fallback icon, and subtitle. An unchecked success, a blank title or an
 * OgMetaError instead disables and hides the whole preview. The body never suspends.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.preview.BulletinEditPreviewAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

/* compiled from: BulletinEditPreviewAssem.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.assem.preview.BulletinEditPreviewAssem$fetchOgMeta$1$1", f = "BulletinEditPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class FetchOgMetaCoroutine extends SuspendLambda implements Function2 {
    // Holds the first argument given to create. invokeSuspend reads it as the context holder whose
    // active state gates all view changes.
    public Object result;
    // The fetch outcome. Only OgMetaSuccess and OgMetaError are handled, and any other subtype
    // throws NoWhenBranchException.
    public final BulletinPreviewState previewState;
    // The assem whose views and isPreviewEnabled flag this step changes.
    public final BulletinEditPreviewAssem this$0;

    public FetchOgMetaCoroutine(BulletinEditPreviewAssem bulletinEditPreviewAssem, BulletinPreviewState bulletinPreviewState, Continuation<? super FetchOgMetaCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = bulletinEditPreviewAssem;
        this.previewState = bulletinPreviewState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FetchOgMetaCoroutine fetchOgMetaCoroutine = new FetchOgMetaCoroutine(this.this$0, this.previewState, (Continuation) continuation);
        fetchOgMetaCoroutine.result = obj;
        return (Continuation<Unit>) (Continuation) fetchOgMetaCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the whole body at once, with Unit as the resume value.
        return ((FetchOgMetaCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinEditPreviewAssem@ca16.fetchOgMeta$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resume value is a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        // If the scope is no longer active, nothing is changed and Unit is still returned.
        if (CoroutineScopeFactory2.isActive((CoroutineContextHolder) this.result)) {
            LoadingView8 loadingView8 = this.this$0.skeletonLayout;
            // Loading is ended before the branch, so the skeleton stops for every outcome, errors
            // included.
            if (loadingView8 != null) {
                loadingView8.setLoading(false);
            }
            BulletinPreviewState bulletinPreviewState = this.previewState;
            if (bulletinPreviewState instanceof OgMetaSuccess) {
                BulletinEditPreviewAssem bulletinEditPreviewAssem = this.this$0;
                OgMetaSuccess ogMetaSuccess = (OgMetaSuccess) bulletinPreviewState;
                // A success whose contentChecked is false takes the else branch below and is
                // handled like an error.
                if (ogMetaSuccess.contentChecked) {
                    String str2 = ogMetaSuccess.title;
                    // A null title, or one for which a0.LJJJ returns true, disables and hides the
                    // preview, so a shown preview always has a title.
                    if (str2 == null || a0.LJJJ(str2)) {
                        bulletinEditPreviewAssem.isPreviewEnabled = false;
                        LiveDataUtils2.setGone(bulletinEditPreviewAssem.getPreviewView());
                    } else {
                        // A null or empty image URL shows the icon and hides the image view.
                        // Otherwise the reverse happens, and the URL is loaded into the image view
                        // with stateListener passed to display.
                        String str3 = ogMetaSuccess.image;
                        if (str3 == null || str3.length() == 0) {
                            SmartImageView smartImageView = bulletinEditPreviewAssem.imageView;
                            if (smartImageView != null) {
                                LiveDataUtils2.setGone(smartImageView);
                            }
                            TuxIconView tuxIconView = bulletinEditPreviewAssem.iconView;
                            if (tuxIconView != null) {
                                ViewVisibility4.setVisibility(0, tuxIconView);
                            }
                        } else {
                            SmartImageView smartImageView = bulletinEditPreviewAssem.imageView;
                            if (smartImageView != null) {
                                ViewVisibility4.setVisibility(0, smartImageView);
                            }
                            TuxIconView tuxIconView = bulletinEditPreviewAssem.iconView;
                            if (tuxIconView != null) {
                                LiveDataUtils2.setGone(tuxIconView);
                            }
                            SmartImageView smartImageView2 = bulletinEditPreviewAssem.imageView;
                            if (smartImageView2 != null) {
                                LightenImageRequestBuilder requestBuilder = ImageRequestFactory4.load(str3);
                                requestBuilder.targetView = smartImageView2;
                                requestBuilder.display(bulletinEditPreviewAssem.stateListener);
                            }
                        }
                        TextView textView = bulletinEditPreviewAssem.titleView;
                        if (textView != null) {
                            textView.setText(str2);
                        }
                        // The description uses a plain null-or-empty check. For example, title
                        // "News", image "" and description null give a preview with the icon, the
                        // title and no subtitle.
                        String str4 = ogMetaSuccess.description;
                        if (str4 == null || str4.length() == 0) {
                            TuxTextView tuxTextView = bulletinEditPreviewAssem.subtitleView;
                            if (tuxTextView != null) {
                                LiveDataUtils2.setGone(tuxTextView);
                            }
                        } else {
                            TuxTextView tuxTextView2 = bulletinEditPreviewAssem.subtitleView;
                            if (tuxTextView2 != null) {
                                ViewVisibility4.setVisibility(0, tuxTextView2);
                            }
                            TextView textView2 = bulletinEditPreviewAssem.subtitleView;
                            if (textView2 != null) {
                                textView2.setText(str4);
                            }
                        }
                    }
                } else {
                    bulletinEditPreviewAssem.isPreviewEnabled = false;
                    LiveDataUtils2.setGone(bulletinEditPreviewAssem.getPreviewView());
                }
            } else if (bulletinPreviewState instanceof OgMetaError) {
                BulletinEditPreviewAssem bulletinEditPreviewAssem2 = this.this$0;
                // The flag is cleared before hiding, just as in the two disabling cases of the
                // success branch.
                bulletinEditPreviewAssem2.isPreviewEnabled = false;
                View previewView = bulletinEditPreviewAssem2.getPreviewView();
                if (previewView != null) {
                    LiveDataUtils2.setGone(previewView);
                }
            } else {
                // Reached only if BulletinPreviewState has a subtype beyond the two handled here.
                throw new NoWhenBranchException();
            }
        }
        Unit unit = Unit.INSTANCE;
        // Reached on every path that does not throw, including when the scope was inactive.
        TraceLogger.end("BulletinEditPreviewAssem@ca16.fetchOgMeta$1$1");
        return unit;
    }
}

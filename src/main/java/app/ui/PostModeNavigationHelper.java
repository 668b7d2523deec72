/*
 * Sets up and tears down a photo-mode post page made of a photos component, a sound detail view
 * and a sticker presenter. All three are reached through overridable getters and setters so that
 * subclasses can store them elsewhere. The constructor proceeds only when the model has a
 * fragment, an aweme and all four param objects. It then builds the photos component, optionally
 * registers on the event bus, and either observes page-failed data on the fragment's view
 * lifecycle or builds the detail view at once. Listener calls are forwarded to the photos
 * component, the lifecycle comes from the model, and release undoes the setup.
 */
package app.ui;

import app.lambdas.IndexedObserver;
import app.lambdas.IndexedRunnable;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailFragment;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class PostModeNavigationHelper implements ActualLifecycleHost, PhotoFeedListenerRegistry {
    
    public final VideoItemParams videoItemParams;
    
    public final PhotoSharedViewModel sharedViewModel;
    public final PostModeModel postModeModel;
    
    /**
     * These are the backing fields for the default accessors; a subclass that overrides the
     * accessors keeps its own values instead.
     */
    public PostModePhotosComponent photosComponent;
    
    public PostModeSoundView detailView;
    /**
     * Internal code always reads through this getter rather than the field, so an override changes
     * which component the listener methods and release act on.
     */
    public PostModePhotosComponent getPhotosComponent() {
        return this.photosComponent;
    }
    
    public InteractStickerHolder photoPresenter;

    public InteractStickerHolder getPhotoPresenter() {
        return this.photoPresenter;
    }
    
    public PostModeSoundView getDetailView() {
        return this.detailView;
    }
    
    /**
     * Builds the sticker presenter, shows its root view and posts an IndexedRunnable on it. It
     * then builds the sound view with a player manager and, for posts with more than one image,
     * creates a MultiPhotoBinder and calls onAfterInit.
     */
    public void initDetailView() {
        InteractStickerHolder presenter = new InteractStickerHolder(this.postModeModel, this.videoItemParams);
        setPhotoPresenter(presenter);
        // The presenter is read back through the getter, so an overriding getter and setter pair
        // decides which instance gets set up.
        final InteractStickerHolder holder = getPhotoPresenter();
        if (holder != null) {
            AddYoursStickerContainer rootView = holder.rootView;
            if (rootView != null) {
                // 0 is the value of View.VISIBLE.
                ViewUtils.setViewVisibility(rootView, 0);
            }
            AddYoursStickerContainer rootView1 = holder.rootView;
            if (rootView1 != null) {
                HandlerHook.viewPost(rootView1, new IndexedRunnable(holder, rootView1, 76));
            }
        }

        PostModeSoundView postModeSoundView;
        Context hostContext = this.postModeModel.getHostContext();
        PostModeModel postModeModel = this.postModeModel;
        Fragment fragment = postModeModel.fragment;
        PostModeDetailFragment postModeDetailFragment;
        PlayerManager playerManager;
        // Prefer the detail fragment's own player, fall back to the shared one
        if (!(fragment instanceof PostModeDetailFragment)
                || (postModeDetailFragment = (PostModeDetailFragment) fragment) == null
                || (playerManager = postModeDetailFragment.getPlayerManager()) == null) {
            playerManager = PlayerManagerProvider.getDefaultPlayerManager();
        }
        // The sound view is stored before the image check, so it also exists for single-image
        // posts.
        postModeSoundView = new PostModeSoundView(hostContext, postModeModel, playerManager);
        setDetailView(postModeSoundView);
        Aweme aweme = this.postModeModel.aweme;
        if (aweme != null) {
            PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
            if (photoModeImageInfo != null) {
                List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
                // A null image info, a null list or a single image skips both the binder and
                // onAfterInit; for example, a size of 1 fails the size > 1 test.
                if (imageList != null && imageList.size() > 1) {
                    new MultiPhotoBinder(this.postModeModel);
                    onAfterInit();
                }
            }
        }
    }

    /**
     * Called from the constructor only after every model check passes. With null params it reports
     * a Throwable and leaves the component null, so each listener method does nothing.
     */
    public void initPhotosComponent() {
        if (this.videoItemParams != null) {
            setPhotosComponent(new PostModePhotosComponent(this.videoItemParams, this.sharedViewModel, this.postModeModel));
        } else {
            ErrorReporter.reportThrowable(new Throwable("PostModePhotosComponent PostModeNavigationPageHelper.videoItemParams is null", null));
        }
    }
    
    /**
     * Unregisters from the event bus when the ClickTracker config is enabled, releases the slides,
     * then clears all three parts through the setters. Event-bus exceptions are only logged, so
     * the rest of the teardown still runs.
     */
    public final void release() {
        if (ClickTracker.config.isEnabled()) {
            try {
                if (EventBusHelper.isRegistered(this)) {
                    EventBusHelper.unregister(this);
                }
            } catch (Exception e) {
                ErrorReporter.logException("OpenOnMute EventBus", e);
            }
        }
        PostModePhotosComponent postModePhotosComponent = getPhotosComponent();
        if (postModePhotosComponent != null) {
            postModePhotosComponent.releaseSlides();
        }

        setPhotosComponent(null);
        setDetailView(null);
        // onAfterInit also runs here after the parts are cleared, so an override must cope with
        // null getters.
        onAfterInit();
        getPhotoPresenter();
        setPhotoPresenter(null);
    }

    /**
     * Each listener add or remove call forwards to the current photos component. It drops the call
     * silently while that component is null, for example when construction skipped setup or after
     * release.
     */
    @Override
    public final void addImageListener(final SlideImageCallback imageListener) {
        PostModePhotosComponent component = getPhotosComponent();
        if (component != null) {
            component.addImageListener(imageListener);
        }
    }

    @Override
    public final void removeImageListener(final SlideImageCallback imageListener) {
        PostModePhotosComponent component = getPhotosComponent();
        if (component != null) {
            component.removeImageListener(imageListener);
        }
    }

    @Override
    public final void addPagerCallback(final PhotoPageListener pagerListener) {
        PostModePhotosComponent component = getPhotosComponent();
        if (component != null) {
            component.addPagerCallback(pagerListener);
        }
    }

    @Override
    public final void addPageListener(final PageChangeListener pageListener) {
        PostModePhotosComponent component = getPhotosComponent();
        if (component != null) {
            component.addPageListener(pageListener);
        }
    }

    @Override
    public final void removePageListener(final PageChangeListener pageListener) {
        PostModePhotosComponent component = getPhotosComponent();
        if (component != null) {
            component.removePageListener(pageListener);
        }
    }

    @Override
    public final void removePagerCallback(final PhotoPageListener pagerListener) {
        PostModePhotosComponent component = getPhotosComponent();
        if (component != null) {
            component.removePagerCallback(pagerListener);
        }
    }

    @Override
    public final boolean getUniqueOnlyDefault() {
        return true;
    }

    public void setDetailView(final PostModeSoundView soundView) {
        this.detailView = soundView;
    }

    public void setPhotosComponent(final PostModePhotosComponent photosComponent) {
        this.photosComponent = photosComponent;
    }

    public void setPhotoPresenter(final InteractStickerHolder photoPresenter) {
        this.photoPresenter = photoPresenter;
    }

    /**
     * The helper acts as its own lifecycle owner, receiver holder and receiver, while the
     * host-side accessors return null.
     */
    @Override
    public final LifecycleOwnerHolder getActualLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public final LifecycleOwner getActualLifecycleOwner() {
        return this;
    }

    @Override
    public final ReceiverHolder<PagingMarker> getActualReceiverHolder() {
        return this;
    }

    @Override
    public final PagingMarker getActualReceiver() {
        return this;
    }

    @Override
    public final PagingMarker getReceiverForHostVM() {
        return null;
    }

    @Override
    public final LifecycleOwner getOwnLifecycleOwner() {
        return this;
    }

    @Override
    public final LifecycleOwner getHostLifecycleOwner() {
        return null;
    }

    /**
     * Every subscribe variant delegates to RImageHelper with this helper as host. The two-selector
     * form passes its arguments in a different order from the others, so keep that order when
     * editing it.
     */
    @Override
    public final <S extends ViewState> StateSubscription subscribe(final AssemViewModel<S> assemViewModel, final SubscribeCallback<S> subscribeCallback, final Function1<? super Throwable, Unit> onError, final Function2<? super PagingMarker, ? super S, Unit> onNext) {
        return RImageHelper.subscribe(this, assemViewModel, subscribeCallback, onError, onNext);
    }

    @Override
    public final <S extends ViewState, A> StateSubscription selectSubscribe(final AssemViewModel<S> assemViewModel, final StateSelector<S, ? extends A> property1, final SubscribeCallback<Tuple1<A>> subscribeCallback, final Function1<? super Throwable, Unit> onError, final Function2<? super PagingMarker, ? super A, Unit> onNext) {
        return RImageHelper.selectSubscribe(this, assemViewModel, property1, subscribeCallback, onError, onNext);
    }

    @Override
    public final <S extends ViewState, A> StateSubscription selectSubscribeOnAsync(final AssemViewModel<S> assemViewModel, final StateSelector<S, ? extends A> property1, final SubscribeCallback<Tuple1<A>> subscribeCallback, final Function1<? super Throwable, Unit> onError, final Function2<? super PagingMarker, ? super A, Unit> onNext) {
        return RImageHelper.selectSubscribeOnAsync(this, assemViewModel, property1, subscribeCallback, onError, onNext);
    }

    @Override
    public final <S extends ViewState, A, B> StateSubscription selectSubscribe(final AssemViewModel<S> assemViewModel, final StateSelector<S, ? extends A> property1, final StateSelector<S, ? extends B> property2, final SubscribeCallback<Tuple2<A, B>> subscribeCallback, final Function1<? super Throwable, Unit> onError, final ThreeArgCallback<? super PagingMarker, ? super A, ? super B, Unit> onNext) {
        return RImageHelper.selectSubscribe(assemViewModel, this, subscribeCallback, onError, onNext, property1, property2);
    }

    @Override
    public final <S extends ViewState, A, B, C> StateSubscription selectSubscribe(final AssemViewModel<S> assemViewModel, final StateSelector<S, ? extends A> property1, final StateSelector<S, ? extends B> property2, final StateSelector<S, ? extends C> property3, final SubscribeCallback<Tuple3<A, B, C>> subscribeCallback, final Function1<? super Throwable, Unit> onError, final FourArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, Unit> onNext) {
        return RImageHelper.selectSubscribe(this, assemViewModel, property1, property2, property3, subscribeCallback, onError, onNext);
    }

    @Override
    public final <S extends ViewState, A, B, C, D> StateSubscription selectSubscribe(final AssemViewModel<S> assemViewModel, final StateSelector<S, ? extends A> property1, final StateSelector<S, ? extends B> property2, final StateSelector<S, ? extends C> property3, final StateSelector<S, ? extends D> property4, final SubscribeCallback<Tuple4<A, B, C, D>> subscribeCallback, final Function1<? super Throwable, Unit> onError, final FiveArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, Unit> onNext) {
        return RImageHelper.selectSubscribe(this, assemViewModel, property1, property2, property3, property4, subscribeCallback, onError, onNext);
    }

    @Override
    public final <S extends ViewState, A, B, C, D, E> StateSubscription selectSubscribe(final AssemViewModel<S> assemViewModel, final StateSelector<S, ? extends A> property1, final StateSelector<S, ? extends B> property2, final StateSelector<S, ? extends C> property3, final StateSelector<S, ? extends D> property4, final StateSelector<S, ? extends E> property5, final SubscribeCallback<Tuple5<A, B, C, D, E>> subscribeCallback, final Function1<? super Throwable, Unit> onError, final SixArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> onNext) {
        return RImageHelper.selectSubscribe(this, assemViewModel, property1, property2, property3, property4, property5, subscribeCallback, onError, onNext);
    }

    /**
     * The lifecycle is taken from the model, so subscriptions made through this helper follow the
     * model's lifecycle.
     */
    @Override
    public final Lifecycle getLifecycle() {
        return this.postModeModel.getLifecycle();
    }



    /**
     * A hook for subclasses, called after the multi-image binder is created and again near the end
     * of release; the base version does nothing.
     */
    public void onAfterInit() {

    }
    
    /**
     * postModeModel must be non-null, because its fields are read at once. If the fragment, aweme,
     * pageParams, mediaParams, detailParams or imageParams is null, setup is skipped and all three
     * parts stay null.
     */
    public PostModeNavigationHelper(final VideoItemParams videoItemParams, final PhotoSharedViewModel sharedViewModel, final PostModeModel postModeModel) {
        this.videoItemParams = videoItemParams;
        this.sharedViewModel = sharedViewModel;
        this.postModeModel = postModeModel;
        final Fragment fragment = postModeModel.fragment;
        boolean b = false;
        boolean b2;
        if (fragment != null) {
            b2 = true;
        } else {
            b2 = false;
        }
        if (b2) {
            if (postModeModel.aweme != null) {
                b2 = true;
            }
            else {
                b2 = false;
            }
            if (b2) {
                if (postModeModel.pageParams != null) {
                    b2 = true;
                }
                else {
                    b2 = false;
                }
                if (b2) {
                    if (postModeModel.mediaParams != null) {
                        b2 = true;
                    }
                    else {
                        b2 = false;
                    }
                    if (b2) {
                        if (postModeModel.detailParams != null) {
                            b2 = true;
                        }
                        else {
                            b2 = false;
                        }
                        if (b2) {
                            if (postModeModel.imageParams != null) {
                                b2 = true;
                            }
                            else {
                                b2 = false;
                            }
                            if (b2) {
                                // This is an overridable call made during construction, so a
                                // subclass override runs before that subclass's own constructor
                                // body.
                                this.initPhotosComponent();
                                // Registers only when the config is enabled and the helper is not
                                // already registered, which prevents duplicate registration;
                                // exceptions are logged and construction continues.
                                if (ClickTracker.config.isEnabled()) {
                                    try {
                                        if (!EventBusHelper.isRegistered(this)) {
                                            EventBusHelper.register(this);
                                        }
                                    }
                                    catch (Exception ex) {
                                        ErrorReporter.logException("OpenOnMute EventBus", ex);
                                    }
                                }
                                final Fragment hostFragment = postModeModel.fragment;
                                // Fragment.getViewLifecycleOwner throws IllegalStateException when
                                // the fragment has no view, so the fragment's view must already
                                // exist here.
                                final LifecycleOwner viewLifecycleOwner = hostFragment != null ? hostFragment.getViewLifecycleOwner() : null;
                                if (viewLifecycleOwner != null) {
                                    b = true;
                                }
                                if (b) {
                                    // With a view lifecycle owner the constructor returns here,
                                    // without calling initDetailView directly; the observer is
                                    // bound to the fragment's view lifecycle.
                                    postModeModel.photoModeState.getPageFailedData().observe(viewLifecycleOwner, new IndexedObserver(this, 42));
                                    return;
                                }
                                // Reached only when no view lifecycle owner is available, in which
                                // case the detail view is built immediately.
                                this.initDetailView();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When the model's state flags the mute icon, and both the icon and the detail view exist, it
     * passes the icon to onSoundClick. The event's own contents are not read.
     */
    @EventSubscribe
    public final void globalSetMuteIconState(MuteIconStateEvent event) {
        TuxIconView tuxIconView;
        PostModeSoundView postModeSoundView;
        if (this.postModeModel.photoModeState.showMuteIcon && (tuxIconView = this.postModeModel.getMuteIcon()) != null && (postModeSoundView = this.getDetailView()) != null) {
            postModeSoundView.onSoundClick(tuxIconView);
        }
    }
}

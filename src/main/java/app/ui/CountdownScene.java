/*
 * Hosts the countdown screen and holds the playback state shared by its callbacks.
 * onActivityCreated builds the countdown view with a CountdownControlCallback and a wave helper.
 * It then reads limits and music data from the short video context, adds a LabelLayoutHolder child
 * tagged count_down wired to this scene's callbacks, and sets the controller running.
 * CountdownPlayerCallback.onSeek writes the position and range fields, which
 * CountdownControlCallback reads at countdown end. onPause and onResume pause and restart
 * whichever music source is in use. The remaining overrides delegate view-model subscriptions to
 * helper classes, with this scene as host.
 */
package app.ui;

import Y.ARunnableS42S0101000_32;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.jedi.arch.JediViewModel;
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel;
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CountdownScene extends SceneHost3 implements JediViewHost {
    /**
     * The local player used when FaceFlagGate is off; it is replaced on each play and released on
     * stop.
     */
    public CountdownMediaPlayer musicPlayer;
    /**
     * Created in onActivityCreated and null before then, so every use checks for null.
     */
    public CountDownView4 countDownView;
    /**
     * countdownStartMs, countdownEndMs and playbackPosition are written by
     * CountdownPlayerCallback.onSeek and read by CountdownControlCallback.onCountDownEnd; they
     * stay 0 until the first seek.
     */
    public long countdownStartMs = 0;
    public long countdownEndMs = 0;
    public int playbackPosition = 0;
    /**
     * Built from the activity in onActivityCreated and shared with the countdown view;
     * pausePlayback releases it.
     */
    public CountdownHelper2 waveProcessor;
    /**
     * True while controller-based music should play; onResume resumes that music only when this is
     * set.
     */
    public boolean isPlaying = false;
    public final CountdownController2 controller;
    /**
     * Starts at 15000 ms and is replaced by the context's max duration in onActivityCreated;
     * onSeek caps the countdown start at this value.
     */
    public long maxDurationMs;
    /**
     * Both listeners are created once per scene and handed to the count_down child in
     * onActivityCreated.
     */
    public final CountdownSwitchListener switchListener;
    public final CountdownPlayerCallback playerCallback;

    public CountdownScene(CountdownPresenterCallback c) {
        // The presenter callback serves as the controller, so it must implement
        // CountdownController2.
        this.controller = c;
        this.maxDurationMs = 15000L;
        this.switchListener = new CountdownSwitchListener(this);
        this.playerCallback = new CountdownPlayerCallback(this);
    }

    // Pauses whichever music source is active, then pauses the countdown view and releases the wave helper.
    public final void pausePlayback() {
        MusicPlaybackController musicController;
        // The controller is consulted only when the gate is on.
        if (FaceFlagGate.isEnabled() && (musicController = this.controller.getMusicController()) != null) {
            musicController.pause();
        }
        CountdownMediaPlayer countdownMediaPlayer = this.musicPlayer;
        if (countdownMediaPlayer != null) {
            MediaPlayer mediaPlayer = countdownMediaPlayer.player;
            if (mediaPlayer != null) {
                // MediaPlayer throws IllegalStateException when a call is not allowed in its
                // current state, such as after release; the catch keeps that exception from
                // escaping.
                try {
                    mediaPlayer.pause();
                    // The progress runnable is removed so it stops reporting while paused, and
                    // onResume posts it again.
                    ARunnableS42S0101000_32 runnable = countdownMediaPlayer.progressRunnable;
                    if (runnable != null) {
                        countdownMediaPlayer.handler.removeCallbacks(runnable);
                    }
                } catch (Exception unused) {
                }
            }
        }
        CountDownView4 countDownView4 = this.countDownView;
        if (countDownView4 != null) {
            countDownView4.pause();
        }
        CountdownHelper2 countdownHelper2 = this.waveProcessor;
        if (countdownHelper2 != null) {
            countdownHelper2.release();
        }
    }

    /**
     * Each subscription override delegates to a helper, passing this scene as the host.
     */
    @Override
    public final <S extends ViewState, T> SubscriptionHandle asyncSubscribe(JediViewModel<S> vm, PropertyRef<S, ? extends AsyncResult<? extends T>> asyn, SubscribeConfig2<Tuple1<AsyncResult<T>>> s, Function2<? super ReceiverType, ? super Throwable, Unit> onFail, Function1<? super ReceiverType, Unit> onComplete, Function2<? super ReceiverType, ? super T, Unit> onSuccess) {
        return SubscribeHelper2.subscribeAsyncWithHandlers(this, vm, asyn, s, onFail, onComplete, onSuccess);
    }

    /**
     * The scene acts as its own lifecycle owner, lifecycle holder, receiver and receiver holder.
     */
    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public final LifecycleOwnerHolder getLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public final SubscriptionReceiver getReceiver() {
        return this;
    }

    @Override
    public final ReceiverHolder<ReceiverType> getReceiverHolder() {
        return this;
    }

    @Override
    public final boolean getUniqueOnlyGlobal() {
        return true;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The control callback and wave helper come first because the countdown view is built with
        // both.
        CountdownControlCallback controlCallback = new CountdownControlCallback(this);
        CountdownHelper2 countdownHelper2 = new CountdownHelper2(requireActivity());
        this.waveProcessor = countdownHelper2;
        this.countDownView = new CountDownView4((FrameLayout) this.mView, controlCallback, countdownHelper2);
        // The short video context supplies the max duration, music wave, music path and durations
        // used below.
        ShortVideoContext shortVideoContext = ViewModelProviders3.of(this, null, null, 6).get(ShortVideoContextViewModel.class).shortVideoContext;
        // This replaces the 15000 ms default, so onSeek clamps against the real limit.
        this.maxDurationMs = shortVideoContext.getMaxDuration();
        // Each time the scene is created, count_down_new_tag is set to false; apply writes the
        // change asynchronously.
        new CountDownPrefs(requireActivity()).getPreferences().edit().putBoolean("count_down_new_tag", false).apply();
        AVMusicWaveBean waveBean = MusicWaveProcessor.convert(shortVideoContext.musicWaveBean);
        CountdownDialogListener countdownDialogListener = new CountdownDialogListener(this);
        CountdownState countdownState = new CountdownState(shortVideoContext.cameraComponentModel.mMusicPath, shortVideoContext.getTotalDuration(), shortVideoContext.getMusicStartTime(), shortVideoContext.getRecordedDuration(), shortVideoContext.getMaxDuration(), shortVideoContext.isMusicLoop(), waveBean);
        LabelLayoutHolder labelLayoutHolder = new LabelLayoutHolder(countdownState);
        // The child is wired to this scene's callbacks before it is added, so its play, seek,
        // stop, dialog and mode events reach this scene.
        labelLayoutHolder.countdownTimer = this.playerCallback;
        labelLayoutHolder.countdownDialog = countdownDialogListener;
        labelLayoutHolder.modeListener = this.switchListener;
        // The tag count_down is the one ProgressUpdater later uses to find this child.
        add(com.ss.android.ugc.tiktok.lite.R.id.s9y, labelLayoutHolder, "count_down");
        // Running is turned on only after the child is added; CountdownDialogListener.onDismiss
        // may turn it off again.
        this.controller.setRunning(true);
    }

    @Override
    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) ViewUtils2.inflate(inflater, com.ss.android.ugc.tiktok.lite.R.layout.i4v, container, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both music sources, the view and the wave helper are paused or released when the scene
        // leaves the foreground.
        pausePlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The local player and its progress runnable restart whenever a player exists; as in
        // pausePlayback, exceptions from a player in an unusable state are swallowed.
        CountdownMediaPlayer countdownMediaPlayer = this.musicPlayer;
        if (countdownMediaPlayer != null) {
            MediaPlayer mediaPlayer = countdownMediaPlayer.player;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.start();
                    ARunnableS42S0101000_32 runnable = countdownMediaPlayer.progressRunnable;
                    if (runnable != null) {
                        ViewUtils2.postToHandler(countdownMediaPlayer.handler, runnable);
                    }
                } catch (Exception unused) {
                }
            }
        }
        // Controller music resumes only if it was marked as playing, and
        // MusicPlaybackController.resume replays the last stored segment.
        if (FaceFlagGate.isEnabled() && this.isPlaying) {
            MusicPlaybackController musicController = this.controller.getMusicController();
            if (musicController != null) {
                musicController.resume();
            }
        }
    }

    @Override
    public final <S extends ViewState, A> void selectNonNullSubscribe(JediViewModel<S> vm, PropertyRef<S, ? extends A> a1, SubscribeConfig2<Tuple1<A>> s, Function2<? super JediViewHost, ? super A, Unit> fn) {
        SelectHelper.subscribeNonNull(this, vm, a1, s, fn);
    }

    /**
     * Each selectSubscribe overload watches one to four properties and delegates to the matching
     * SubscribeHelper2 method.
     */
    @Override
    public final <S extends ViewState, A> SubscriptionHandle selectSubscribe(JediViewModel<S> vm, PropertyRef<S, ? extends A> a1, SubscribeConfig2<Tuple1<A>> s, Function2<? super ReceiverType, ? super A, Unit> onSuccess) {
        return SubscribeHelper2.subscribeOne(this, vm, a1, s, onSuccess);
    }

    @Override
    public final <S extends ViewState, A, B> SubscriptionHandle selectSubscribe(JediViewModel<S> vm, PropertyRef<S, ? extends A> a1, PropertyRef<S, ? extends B> a2, SubscribeConfig2<Combined2<A, B>> s, SuspendFunction3<? super ReceiverType, ? super A, ? super B, Unit> fn) {
        return SubscribeHelper2.subscribeTwo(this, vm, a1, a2, s, fn);
    }

    @Override
    public final <S extends ViewState, A, B, C> SubscriptionHandle selectSubscribe(JediViewModel<S> vm, PropertyRef<S, ? extends A> a1, PropertyRef<S, ? extends B> a2, PropertyRef<S, ? extends C> a3, SubscribeConfig2<Combined3<A, B, C>> s, Function4<? super ReceiverType, ? super A, ? super B, ? super C, Unit> fn) {
        return SubscribeHelper2.subscribeThree(this, vm, a1, a2, a3, s, fn);
    }

    @Override
    public final <S extends ViewState, A, B, C, D> SubscriptionHandle selectSubscribe(JediViewModel<S> vm, PropertyRef<S, ? extends A> a1, PropertyRef<S, ? extends B> a2, PropertyRef<S, ? extends C> a3, PropertyRef<S, ? extends D> a4, SubscribeConfig2<QuadSubscriber<A, B, C, D>> s, Consumer4<? super ReceiverType, ? super A, ? super B, ? super C, ? super D, Unit> t) {
        return SubscribeHelper2.subscribeFour(this, vm, a1, a2, a3, a4, s, t);
    }

    @Override
    public final <S extends ViewState> SubscriptionHandle subscribe(JediViewModel<S> vm, SubscribeConfig2<S> s, Function2<? super ReceiverType, ? super S, Unit> fn) {
        return SubscribeHelper2.subscribeState(this, vm, s, fn);
    }

    @Override
    public final <S extends ViewState, A> void subscribeEvent(JediViewModel<S> vm, PropertyRef<S, ? extends EventValue<? extends A>> ev, SubscribeConfig2<Tuple1<EventValue<A>>> s, Function2<? super JediViewHost, ? super A, Unit> fn) {
        SelectHelper.subscribeEvent(this, vm, ev, s, fn);
    }

    @Override
    public final <VM extends JediViewModel<S>, S extends ViewState, R> R withState(VM vm, Function1<? super S, ? extends R> fn) {
        // Applies fn to the value returned by vm.bG2() and returns its result.
        return fn.invoke(vm.bG2());
    }
}

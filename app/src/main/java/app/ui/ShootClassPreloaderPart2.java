/*
 * Forces the JVM to load, link and initialize a fixed list of classes by name, so that the loading
 * and static-initializer cost is paid when preloadClasses is called and not at each class's first
 * use. The class has no fields, and its one method is a straight sequence of Class.forName calls
 * with no branching. ShootClassPreloader.preloadFallback calls it only when a lazily held boolean
 * setting is true, inside a try that catches any Throwable, logs it and reports it through Npth.
 */
package app.ui;

/**
 * With no fields, repeated calls share no state of their own; the only thing that carries over
 * between calls is the JVM's record of which classes are already initialized.
 */
public final class ShootClassPreloaderPart2 {

    /**
     * Runs on the caller's thread and returns only after every entry has been initialized.
     * Class.forName(String) uses the class loader that defined this class and runs static
     * initializers; a class already initialized, by an earlier call or by ordinary use elsewhere,
     * is returned at once, so a second call costs only the name lookups. The throws clause covers
     * only a name that cannot be found; an ExceptionInInitializerError or NoClassDefFoundError
     * from a failing initializer is unchecked and escapes as well.
     */
    public static void preloadClasses() throws ClassNotFoundException {
        // None of the calls is guarded on its own, so the first name that fails to load or
        // initialize ends the method and every entry after it stays unloaded. For example, a
        // failure on this first entry would skip all the remaining entries in all three groups,
        // and the caller would see only that one error.
        Class.forName("p2l.n");
        Class.forName("wpj.h");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.component.v0");
        Class.forName("h3o.a2");
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.x");
        Class.forName("ec.a");
        // Initializing a class also initializes its superclasses first, as the Java language rules
        // require, so classes not named in this list can be loaded as a side effect, and an error
        // raised while initializing one of them surfaces from the call that names the subclass.
        Class.forName("com.ss.android.ugc.aweme.shortvideo.widget.TabHost");
        Class.forName("o2l.m0");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.recordcontrol.f0");
        Class.forName("com.ss.android.vesdk.k");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.v2");
        Class.forName("com.ss.android.ugc.aweme.toolbar.widget.ToolbarScrollView");
        Class.forName("com.ss.android.ugc.gamora.editorpro.r0");
        Class.forName("z7c.q");

        // The blank line above separates the groups only visually; this second group runs in the
        // same method with no check in between, so a failure anywhere in the first group also
        // skips everything from here on.
        Class.forName("com.ss.android.ugc.aweme.views.TransEdgeView");
        Class.forName("com.ss.android.ugc.slideslip.ab.HCFFDOpti");
        Class.forName("com.ss.android.ugc.slideslip.a6");
        Class.forName("zsj.c0");
        Class.forName("com.ss.android.vesdk.VECameraCapture");
        Class.forName("com.bytedance.scene.group.l");
        Class.forName("km3.d0");
        Class.forName("bm3.k");
        Class.forName("com.ss.android.ugc.asve.recorder.camera.VECameraController");
        Class.forName("com.ss.android.ugc.gamora.recorder.splitshoot.s");
        Class.forName("com.ss.android.ugc.gamora.recorder.choosemusic.c");
        Class.forName("com.ss.android.ugc.aweme.sticker.f3");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.cameraspec.v");
        Class.forName("com.ss.android.ugc.slideslip.fullwidthhorizontal.o");
        Class.forName("com.ss.android.ugc.slideslip.fullwidthhorizontal.g");
        Class.forName("gc7.b");
        Class.forName("com.ss.android.ugc.gamora.recorder.control.h");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.p");
        Class.forName("com.ss.android.vesdk.VERecorder");
        Class.forName("i6l.a");
        Class.forName("com.ss.android.ugc.aweme.compliance.business.fundraiser.FundraiserService");
        Class.forName("com.ss.android.ugc.gamora.recorder.exit.n");
        Class.forName("ojo.j");
        Class.forName("com.ss.android.ugc.gamora.recorder.frontflash.h0");
        Class.forName("wpj.f");
        Class.forName("com.ss.android.ugc.gamora.recorder.voicechange.slideslip.g");
        Class.forName("i2l.s0");
        Class.forName("f8k.a");
        Class.forName("au7.c");
        Class.forName("ifh.d7");
        Class.forName("xqn.a");
        Class.forName("com.ss.android.ugc.gamora.recorder.choosemusic.recommend.b");
        Class.forName("ic7.b");
        Class.forName("au7.h");
        Class.forName("bm3.a");
        Class.forName("yom.k");
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.f");
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.b");
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect");
        Class.forName("com.bytedance.creativex.recorder.gesture.DefaultGesturePresenter");
        Class.forName("com.ss.android.ttvecamera.b0");
        Class.forName("ppm.q");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.filter.k");
        Class.forName("g8k.l");
        Class.forName("com.ss.android.ugc.aweme.infinisticker.b");
        Class.forName("lqm.w");
        Class.forName("com.ss.android.ugc.aweme.services.mediaselector.InternalMediaSelectorServiceImpl");
        Class.forName("com.ss.android.ugc.gamora.recorder.bottom.q");
        Class.forName("spj.a");
        Class.forName("krc.p0");
        Class.forName("com.ss.android.ugc.gamora.recorder.bottom.w");
        Class.forName("xfj.a");
        Class.forName("yl3.l");
        Class.forName("q55.d");
        Class.forName("com.bytedance.creativex.recorder.beauty.q");
        Class.forName("com.ss.android.ugc.gamora.recorder.voicechange.slideslip.v");
        Class.forName("com.bytedance.als.g0");
        Class.forName("com.ss.android.ugc.aweme.effectplatform.EffectPlatformCaching");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.util.j");
        Class.forName("yq9.j");
        Class.forName("spg.d");
        Class.forName("com.ss.android.ugc.gamora.recorder.musiccut.a");
        Class.forName("aqj.w");
        Class.forName("com.ss.android.ugc.aweme.filter.repository.internal.main.a");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditContainerScene");
        Class.forName("td.b");
        Class.forName("i8k.d0");
        Class.forName("com.ss.android.ugc.gamora.recorder.choosemusic.play.a");
        Class.forName("od.a");
        Class.forName("q54.q10");
        Class.forName("com.ss.android.ugc.gamora.recorder.exit.v1");
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.aigc.a1");
        Class.forName("com.bytedance.als.FeatureAlsLogicContainer");
        Class.forName("com.ss.android.ugc.aweme.aime.services.AIMEServicesImpl");
        Class.forName("e8k.g");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.a");
        Class.forName("ppm.l");
        Class.forName("com.ss.android.ugc.aweme.sticker.model.FaceStickerBean");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.filter.c");
        Class.forName("com.ss.android.ugc.gamora.recorder.greenscreen.e0");
        Class.forName("com.ss.android.ugc.gamora.recorder.ttsreuse.d");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.util.performance.VideoRecordFirstFramePerformanceMonitor");
        Class.forName("fw6.b");
        Class.forName("e0.s0");
        Class.forName("com.ss.android.ugc.gamora.recorder.progress.f");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.edit.v4");
        Class.forName("com.ss.android.ugc.effectmanager.EffectManager");
        Class.forName("com.ss.android.ugc.aweme.compliance.business.fbv.FBVNoticeObserver");
        Class.forName("y7k.p1");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.component.o");
        Class.forName("i8k.c");
        Class.forName("m8l.k0");
        Class.forName("com.ss.android.ugc.gamora.recorder.toolbar.refactory.d");
        Class.forName("q54.p10");
        // Entries from library packages follow the same rule as the rest: each is resolved through
        // this class's loader, and if it is absent at runtime the resulting ClassNotFoundException
        // stops the method here.
        Class.forName("kotlinx.coroutines.flow.b");
        Class.forName("com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCategoryNewFetcher");
        Class.forName("q54.mw");
        Class.forName("qho.j");
        Class.forName("y7k.q1");
        Class.forName("i1j.j");
        Class.forName("com.ss.android.ugc.aweme.music.j");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.record.j2");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.k");
        Class.forName("com.ss.android.ugc.asve.recorder.audio.VEAudioController");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel");
        Class.forName("h3o.l1");
        Class.forName("com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.RecordPermissionUIComponent");
        Class.forName("m8l.i");
        Class.forName("f9m.a");
        Class.forName("jm3.a");
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.h");
        Class.forName("com.ss.android.ugc.tiktok.anchor.FromGroupPropServiceImpl");
        Class.forName("com.ss.android.ugc.gamora.recorder.progress.c");
        Class.forName("com.ss.android.ugc.aweme.property.bytebench.CameraLayoutDowngradeConfig");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.n1");
        Class.forName("f8n.n0");
        Class.forName("i8k.f");
        Class.forName("i2l.k3");
        Class.forName("q54.f80");
        Class.forName("glj.b");
        Class.forName("com.ss.android.ugc.aweme.editorpro.t");
        Class.forName("p7k.p");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.recordcontrol.e0");
        Class.forName("w7c.m");
        Class.forName("com.bytedance.creativex.camerakit.camera.session.recorder.impl.RecorderImpl");
        Class.forName("com.ss.android.ugc.aweme.services.video.VideoRecordEntranceServiceImpl");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.e");
        Class.forName("ppm.j");
        Class.forName("com.ss.ugc.effectplatform.task.FetchHorizontalEffectsTask");
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.support.a");
        Class.forName("j6l.a");
        Class.forName("com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel");
        Class.forName("com.ss.android.ugc.gamora.recorder.speed.c");
        Class.forName("com.ss.android.ugc.aweme.voiceconversion.repo.VoiceConversionRecordService");
        Class.forName("ro7.b0");
        Class.forName("h6j.o0");
        Class.forName("j1j.h");
        Class.forName("c9l.c");
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.childeffectpanel.g");
        Class.forName("com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel");
        Class.forName("com.ss.android.ugc.gamora.editor.audioservice.service.audioglitch.AudioGlitchService");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.editorpro.p");
        Class.forName("com.ss.android.ugc.slideslip.f4");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.record.u1");
        Class.forName("m2l.c");
        Class.forName("i2l.n0");
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionSceneViewModel");
        Class.forName("com.ss.android.ugc.aweme.sticker.m0");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.component.s");
        Class.forName("zl3.a");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.fg");
        Class.forName("q54.g60");
        Class.forName("o8k.d");
        Class.forName("com.ss.android.ugc.aweme.autocut.s");
        Class.forName("p6k.r");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.b4");
        Class.forName("n7j.k5");
        Class.forName("com.ss.android.ugc.aweme.experiment.cn0");
        Class.forName("y7k.m1");
        Class.forName("com.ss.android.ttve.nativePort.TEEffectCallback");
        Class.forName("com.ss.android.ugc.gamora.editorpro.guide.c");
        Class.forName("o55.c");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.record.n2");
        Class.forName("j6j.x4");
        Class.forName("f8k.f");
        Class.forName("com.ss.android.vesdk.VECameraSettings");
        Class.forName("com.ss.android.ugc.aweme.property.LifecycleContentObserver");
        Class.forName("u55.e");
        Class.forName("k1j.a");
        Class.forName("com.ss.android.ttvecamera.TECameraCapture");
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.b");

        // Third and last group, again without its own guard; because the whole method sits under a
        // single try in preloadFallback, a failure anywhere in the three groups is reported once
        // with the message StartShootClsPreloaderPart2 fail, and no later entry is attempted.
        Class.forName("lgn.d1");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.countdown.b");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.guide.b");
        Class.forName("crc.j");
        Class.forName("q54.dy");
        Class.forName("crn.b");
        Class.forName("com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel");
        Class.forName("wd.e");
        Class.forName("sgn.b");
        Class.forName("ne6.m0");
        Class.forName("com.ss.android.ugc.aweme.sticker.presenter.handler.GameStickerHandler");
        Class.forName("com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel");
        Class.forName("c7k.c");
        // Final entry: reaching the closing brace means every name above was found and its static
        // initializer finished without throwing, so later first uses of these classes skip the
        // loading step.
        Class.forName("com.ss.android.ugc.aweme.services.SDKServiceImpl");
    }
}

package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.experiment.ColdBootDegradeAssem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Registers the main fragment's assems with an Assembler in a fixed order, tied to one lifecycle
 * owner, and launches host work once the host is started. Plain assems go through registerAssem
 * and content assems through registerContentAssem. Several registrations depend on switches read
 * during the call. PerformanceSwitch.isAssemDegraded drops the main container, feed, social,
 * alternate container and live outer assems. ColdBootDegradeAssem drops the local test assem.
 * ugAssemDisabled drops the UG assem. The top tab, business, view pager, pub, compliance and mob
 * event assems are always registered.
 */
public final class MainAssemBootstrap {
    public static final void registerAssems(final Assembler assembler, final LifecycleOwner owner) {
        assembler.registerAssem(owner, new TopTabAssemRegistrar());
        assembler.registerAssem(owner, new MainFragmentBusinessAssemRegistrar());
        assembler.registerContentAssem(owner, new HomeViewPagerAssemRegistrar());
        // The degrade switch is read separately here and at the later check, so both reads must
        // agree for the feed group and the main container binder to be kept or dropped together.
        if (!PerformanceSwitch.isAssemDegraded()) {
            assembler.registerContentAssem(owner, new MainContainerAssemBinder());
        }
        assembler.registerAssem(owner, new MFPubAssemRegistrar());
        if (!PerformanceSwitch.isAssemDegraded()) {
            assembler.registerContentAssem(owner, new MFFeedAssemRegistrar());
            assembler.registerContentAssem(owner, new MFSocialAssemRegistrar());
            assembler.registerContentAssem(owner, new MainContainerAssemBinderAlt());
            // The live outer service may supply no assem type, and then that registration is
            // skipped.
            final AssemType liveOuterAssem = ServiceManager.get().getService(ILiveOuterService.class).getLiveOuterAssem();
            if (liveOuterAssem != null) {
                assembler.registerContentAssem(owner, new LiveOuterAssemConfigurator(liveOuterAssem));
            }
        }
        if (!ColdBootDegradeAssem.isDegraded()) {
            assembler.registerContentAssem(owner, new MFLocalTestAssemRegistrar());
        }
        assembler.registerContentAssem(owner, new MFComplianceAssemRegistrar());
        // The switch value is unboxed here, so a null value would throw instead of counting as
        // disabled.
        if (!((Boolean) PerformanceSwitch.ugAssemDisabled.getValue())) {
            assembler.registerAssem(owner, new MFUGAssemRegistrar());
        }
        assembler.registerAssem(owner, new MFMobEventAssemRegistrar());
    }

    public static final void launchOnStart(final AssemHost assemHost, final Function2<? super CoroutineContextHolder, ? super Continuation<? super Unit>, ? extends Object> function2) {
        // Tracked hosts launch through the tracking coroutine, others through the plain one.
        if (LaunchTrackSettings.isPerformanceEnabled() && assemHost.isHitTrack()) {
            // Both branches launch through the host's lifecycle scope with launchWhenStarted, so
            // the block only runs once the host is at least started.
            LifecycleOwnerKt.getLifecycleScope(assemHost).launchWhenStarted(new ViewCreatedLaunchCoroutine(assemHost, function2, null));
            return;
        }
        LifecycleOwnerKt.getLifecycleScope(assemHost).launchWhenStarted(new MainFragmentLaunchOnViewCreatedContinuation(assemHost, function2, null));
    }
}

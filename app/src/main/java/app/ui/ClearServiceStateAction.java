/*
 * Zero-argument Kotlin function object that, when invoked, sets the held PlaybookAnchorServiceV2's
 * serviceState to null and returns Unit; super(0) declares its arity as zero.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearServiceStateAction extends Lambda implements Function0 {
    public final PlaybookAnchorServiceV2 service;

    public ClearServiceStateAction(PlaybookAnchorServiceV2 playbookAnchorServiceV2) {
        super(0);
        this.service = playbookAnchorServiceV2;
    }

    @Override
    public final Object invoke() {
        this.service.serviceState = null;
        return Unit.INSTANCE;
    }
}

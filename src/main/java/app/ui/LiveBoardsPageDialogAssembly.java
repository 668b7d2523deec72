/*
 * Sets up an Assembler for one LiveBoardsPageDialogFragment. It first registers a
 * BoardPageHierarchyProvider built from that fragment, then registers four content-assem
 * configurators against the same fragment: title bar, selector, content and multi-guest, in that
 * order. A fresh configurator is made on every invoke, and the call returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveBoardsPageDialogAssembly extends LambdaBase implements Function1 {
    public final LiveBoardsPageDialogFragment fragment;

    public LiveBoardsPageDialogAssembly(LiveBoardsPageDialogFragment liveBoardsPageDialogFragment) {
        super(1);
        this.fragment = liveBoardsPageDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        LiveBoardsPageDialogFragment liveBoardsPageDialogFragment = this.fragment;
        // The hierarchy is registered before any content assem; the fragment is both the owner
        // passed to registerHierarchy and the provider's constructor argument.
        assembler.registerHierarchy(liveBoardsPageDialogFragment, new BoardPageHierarchyProvider(liveBoardsPageDialogFragment));
        assembler.registerContentAssem(this.fragment, new LiveBoardsPageTitleBarSetup());
        // Each of these configurators writes its own slot id into the config it is given.
        assembler.registerContentAssem(this.fragment, new LiveBoardsPageSelectorSetup());
        assembler.registerContentAssem(this.fragment, new LiveBoardsPageContentSetup());
        assembler.registerContentAssem(this.fragment, new LiveBoardsPageMultiGuestSetup());
        return Unit.INSTANCE;
    }
}

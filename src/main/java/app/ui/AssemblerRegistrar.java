/*
 * Kotlin callback that takes an Assembler and assembles the captured VideoDescAssem with a new
 * EventTrackAssemInstaller, which then gets to configure a factory.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerRegistrar extends Lambda implements Function1 {
    public final VideoDescAssem assem;

    public AssemblerRegistrar(VideoDescAssem videoDescAssem) {
        super(1);
        this.assem = videoDescAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).assemble(this.assem, new EventTrackAssemInstaller());
        // The argument must be an Assembler or the cast throws; Unit is returned because the
        // callback has no result.
        return Unit.INSTANCE;
    }
}

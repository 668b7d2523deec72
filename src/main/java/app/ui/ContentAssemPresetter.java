/*
 * Prepares a ContentAssemConfig from another config. It copies the source config's contentFlag and
 * stores the given assem, so the prepared config's createAssems returns that existing assem
 * instead of creating one.
 */
package app.ui;

import com.bytedance.assem.arch.view.UIContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentAssemPresetter extends Lambda implements Function1<ContentAssemConfig, Unit> {
    public final ContentAssemConfig source;
    public final UIContentAssem assem;

    public ContentAssemPresetter(ContentAssemConfig source, UIContentAssem assem) {
        super(1);
        this.source = source;
        this.assem = assem;
    }

    @Override
    public final Unit invoke(ContentAssemConfig config) {
        // The source's contentFlag is read when invoke runs, not when this function is built.
        config.contentFlag = this.source.contentFlag;
        config.assem = this.assem;
        return Unit.INSTANCE;
    }
}

package app.ui;

import kotlin.jvm.functions.Function0;

// AssemTagProvider: builds the "assem_" tag for the class of an assem type.

public final class AssemTagProvider19 extends Lambda implements Function0 {

    public final AssemType assemType;

    public AssemTagProvider19(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        // Build "assem_ClassName" tag from the class of the assem type
        StringBuilder sb = StringBuilderUtils.obtain().append("assem_");
        // The tag is "assem_" plus the fully qualified class name, so moving or renaming that
        // class changes the tag.
        Class<?> clazz = ClassResolver.resolve(this.assemType);
        return StringBuilderUtils.buildString(sb.append(clazz.getName()));
    }
}

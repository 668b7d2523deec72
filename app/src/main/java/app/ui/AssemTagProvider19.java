package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;

// AssemTagProvider: builds the "assem_" tag for the class of an assem type.

public final class AssemTagProvider19 extends Lambda implements Function0 {

    public final KClass assemType;

    public AssemTagProvider19(KClass assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        // Build "assem_ClassName" tag from the class of the assem type
        StringBuilder sb = StringBuilderUtils.obtain().append("assem_");
        // The tag is "assem_" plus the fully qualified class name, so moving or renaming that
        // class changes the tag.
        Class<?> clazz = JvmClassMappingKt.getJavaClass(this.assemType);
        return StringBuilderUtils.buildString(sb.append(clazz.getName()));
    }
}

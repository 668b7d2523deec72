/*
 * Builds a name key for an assem type by prefixing its Java class name with "assem_"; invoke takes
 * no arguments and rebuilds the string on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class SubSpaceAssemNameProvider extends Lambda implements Function0 {
    public final KClass assemClass;

    public SubSpaceAssemNameProvider(KClass assemType) {
        super(0);
        this.assemClass = assemType;
    }

    @Override
    public Object invoke() {
        // For a class app.ui.Foo this yields "assem_app.ui.Foo"; nested classes contain '$' in
        // their names.
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(this.assemClass).getName()));
    }
}

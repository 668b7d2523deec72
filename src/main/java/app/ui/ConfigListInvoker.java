/*
 * A one-argument lambda that takes an Assembler and asks it to assemble the child assems listed in
 * the held UIAssem's config under that assem.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.core.UIAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigListInvoker extends LambdaBase implements Function1<Object, Object> {
    public final UIAssem assem;
    public final AssemBuilderFragment<? extends AssemNode> builder;

    public ConfigListInvoker(UIAssem assem, AssemBuilderFragment<? extends AssemNode> builder) {
        super(1);
        this.assem = assem;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Assembler, or the cast throws ClassCastException.
        Assembler assembler = (Assembler) obj;
        List childAssembList = assem.getConfig().childAssems;
        AssemConfig config = (AssemConfig) this.builder;
        assembler.assembleChildren(assem, childAssembList);
        // Returns Unit because the Kotlin function type expects a value even when there is nothing
        // to return.
        return Unit.INSTANCE;
    }
}

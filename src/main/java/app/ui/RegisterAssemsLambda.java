/*
 * Assembler setup callback bound to a fragment and a bulletin edit widget. It first registers a
 * data provider that supplies the widget's save data. It then registers the save assem
 * configuration for the same widget, and returns Unit.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterAssemsLambda extends LambdaBase implements Function1 {
	public final Fragment fragment;
	public final PreviewBulletinEditWidget widget;

	public RegisterAssemsLambda(Fragment fragment, PreviewBulletinEditWidget widget) {
		super(1);
		this.fragment = fragment;
		this.widget = widget;
	}

	@Override
	public final Object invoke(Object obj) {
		Assembler assembler = (Assembler) obj;
		assembler.registerData(this.fragment, new BulletinSaveLambda(widget));
		assembler.registerAssem(this.fragment, new SaveAssemConfigurator(widget));

		return Unit.INSTANCE;
	}
}

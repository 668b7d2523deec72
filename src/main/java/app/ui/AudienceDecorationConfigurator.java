/*
 * Configures an Assembler for the audience decoration widget. It registers a board state built
 * from the widget, a message assem and a binder, all scoped to the fragment it was given.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.PcsAudienceDecorationWidget;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceDecorationConfigurator extends LambdaBase implements Function1 {
  public final Fragment fragment;

  public final PcsAudienceDecorationWidget widget;

  @Override
  public final Object invoke(Object value) {
    // The argument is cast without a check, so anything other than an Assembler throws
    // ClassCastException.
    Assembler assembler = (Assembler) value;
    // The board state is registered first and is seeded with the widget, ahead of the assem and
    // binder registered after it.
    assembler.registerBoardState(this.fragment, new BoardStateInitializer(this.widget));
    assembler.registerAssem(this.fragment, new AudienceDecorationMessageConfigurator());
    assembler.registerBinder(this.fragment, new AudienceDecorationBinder());

    return Unit.INSTANCE;

    }

public AudienceDecorationConfigurator(Fragment fragment, PcsAudienceDecorationWidget widget) {
super(1);
this.fragment = fragment;
this.widget = widget;
}
}

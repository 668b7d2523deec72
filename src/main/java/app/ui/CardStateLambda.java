/*
 * A one-argument callback that ignores its argument and asks the captured
 * RecBoardTemplatesPageViewModel to run a TemplateClickHandler against its state, built with the
 * model, the tag "card" and the captured context; it always returns Unit.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardStateLambda extends LambdaBase implements Function1 {
    public final Context context;
    public final RecBoardTemplatesPageViewModel model;

    public CardStateLambda(RecBoardTemplatesPageViewModel recBoardTemplatesPageViewModel, Context context) {
        super(1);
        this.model = recBoardTemplatesPageViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        RecBoardTemplatesPageViewModel recBoardTemplatesPageViewModel = this.model;
        Context context = this.context;
        // getClass acts as a null check: a null model throws NullPointerException here, before
        // withState is reached.
        recBoardTemplatesPageViewModel.getClass();
        recBoardTemplatesPageViewModel.withState(new TemplateClickHandler(recBoardTemplatesPageViewModel, "card", context));
        return Unit.INSTANCE;
    }
}

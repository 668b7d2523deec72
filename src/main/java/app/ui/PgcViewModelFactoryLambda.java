/*
 * Supplies PrivilegeItemBuilder2 objects for one PrivilegeDetailViewModel: each invoke builds a
 * fresh builder, and every builder it returns shares the view model captured at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class PgcViewModelFactoryLambda extends LambdaBase implements Function0 {
    public final PrivilegeDetailViewModel viewModel;

    public PgcViewModelFactoryLambda(PrivilegeDetailViewModel privilegeDetailViewModel) {
        super(0);
        this.viewModel = privilegeDetailViewModel;
    }

    @Override
    public final Object invoke() {
        return new PrivilegeItemBuilder2(this.viewModel);
    }
}

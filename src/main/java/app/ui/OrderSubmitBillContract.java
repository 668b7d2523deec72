/*
 * Defines what a bill section presenter must supply: its save node type, the bill info parameter
 * map for a submit or non-submit call, and the text for an empty state.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;

public interface OrderSubmitBillContract extends SectionContract<OrderSubmitAssemViewModel> {
    int saveNodeType();

    HashMap<String, Object> buildBillInfoParams(boolean isSubmit);

    SpannableStringBuilder buildEmptyText(Context context, AddressInfo3 addressInfo3);
}

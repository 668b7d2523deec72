/*
 * Collects repeated voucher data: string type ids at tag 1 and nested VoucherInstance messages at
 * tag 2. The static ADAPTER appends to these lists as it reads protobuf.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class BestVoucher extends Message<BestVoucher, BestVoucherBuilder> {
    public static final ProtoAdapter<BestVoucher> ADAPTER = new BestVoucherAdapter();
    /**
     * Must start as a mutable list, because decode calls add on it for every tag 1 entry.
     */
    public List<String> best_voucher_type_ids = ListUtils15.newMutableList();
    public List<VoucherInstance> best_voucher_metas = ListUtils15.newMutableList();

    // Builders are not supported; always returns null.
    public BestVoucherBuilder createBuilder() {
        return null;
    }

    @Override
    public BestVoucherBuilder newBuilder() {
        createBuilder();
        return null;
    }

    public BestVoucher() {
        super(ADAPTER, ByteString.EMPTY);
    }
}

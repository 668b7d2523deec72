/*
 * Protobuf message with text fields such as distance, sub_title and unvailable_hint, several
 * CopyIcon icons, a shipping address, selected and unvailable flags, and four repeated lists; its
 * ADAPTER is a PudoCardInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PudoPoint extends Message<PudoPoint, PayloadBuilder> {

	public static final ProtoAdapter<PudoPoint> ADAPTER = new PudoCardInfoAdapter();
	public CopyIcon address_icon;
	public String da_info;
	public String distance;
	public CopyIcon icon;
	public String pudo_card_button_text;
	public Integer pudo_type;
	public Boolean selected;
	public CopyIcon selected_icon;
	public ShippingAddress2 shipping_address;
	public String sub_title;
	public CopyIcon time_icon;
	public Boolean unvailable;
	public String unvailable_hint;
	public CopyIcon working_time_unfold_icon;
	/**
	 * Repeated fields are initialized from EmptyListHolder rather than left null, while the scalar
	 * and message fields start null.
	 */
	public List<PudoCard> pudo_card = EmptyListHolder.emptyList();
	public List<WorkingTime> working_times = EmptyListHolder.emptyList();
	public List<SuspensionPeriod> suspension_periods = EmptyListHolder.emptyList();
	public List<PudoTag> tags = EmptyListHolder.emptyList();

	public PudoPoint() {
		super(ADAPTER, ByteString.EMPTY);
	}

	@Override
	public Message.Builder newBuilder() {
		createBuilder();
		return null;
	}

	public PayloadBuilder createBuilder() {
		return null;
	}
}

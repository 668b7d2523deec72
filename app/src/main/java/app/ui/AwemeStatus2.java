/*
 * Protobuf message with a string aweme_id and three nullable boolean flags, is_delete, is_private
 * and is_prohibited; the static ADAPTER decodes it from wire bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AwemeStatus2 extends Message<AwemeStatus2, AwemeStatusBuilder> {

	public static final ProtoAdapter<AwemeStatus2> ADAPTER = new AwemeStatusAdapter();
	public String aweme_id;
	public Boolean is_delete;
	public Boolean is_private;
	public Boolean is_prohibited;

	public AwemeStatus2() {
		super(ADAPTER, ByteString.EMPTY);
	}

	@Override
	public Message.Builder newBuilder() {
		createBuilder();
		return null;
	}

	public AwemeStatusBuilder createBuilder() {
		return null;
	}
}

/*
 * Wire protobuf message holding three AuthorizationButton settings, one each for the second pay
 * page, the recommend-and-pay page and the one-click page, each null until assigned.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PayPageConfig extends Message<PayPageConfig, PayPageConfigBuilder> {
  public static final ProtoAdapter<PayPageConfig> ADAPTER = new PayPageConfigAdapter();

  public AuthorizationButton second_pay_page;

  public AuthorizationButton recommend_and_paypage;

  public AuthorizationButton oneclick_page;

  public PayPageConfig() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public PayPageConfigBuilder newBuilder() {
    return null;
  }
}

/*
 * A message of four strings (regex, error, region, params) and two 32-bit integers (match_type,
 * match_action), read by RegexMatchRuleAdapter. Unset fields stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RegexMatchRule extends Message<RegexMatchRule, RegexMatchRuleBuilder> {
  public static final ProtoAdapter<RegexMatchRule> ADAPTER = new RegexMatchRuleAdapter();
  public String error;
  public Integer match_action;
  public Integer match_type;
  public String params;
  public String regex;
  public String region;

  // No builder is provided; always returns null.
  @Override
  public RegexMatchRuleBuilder newBuilder() { return null; }

  public RegexMatchRule() {
    super(ADAPTER, ByteString.EMPTY);
  }
}

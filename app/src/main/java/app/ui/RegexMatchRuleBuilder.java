package app.ui;

import com.squareup.wire.Message;

/**
 * A builder with no fields; build returns a new, empty RegexMatchRule.
 */
public final class RegexMatchRuleBuilder extends Message.Builder<RegexMatchRule, RegexMatchRuleBuilder> {

  @Override public RegexMatchRule build() {
    return new RegexMatchRule();
  }
}

/*
 * Immutable event carrying one boolean that posts itself through EventBus2, normally or as sticky,
 * and returns itself for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BooleanEvent4 implements IEvent {

  @Override
  public IEvent post() {
    EventBus2.post(this);
    return this;
  }

  @Override
  public IEvent postSticky() {
    EventBus2.postSticky(this);
    return this;
  }

  public final boolean value;

  public BooleanEvent4(boolean value) {
    this.value = value;
  }
}

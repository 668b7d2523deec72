/*
 * Property reference to EffectProfileState's substate. get casts the receiver and calls
 * getSubstate, so a receiver of any other type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.profile.business.effect.EffectProfileState;

public final class EffectProfileSubstateRef extends PropertyReference {

  public static final EffectProfileSubstateRef INSTANCE = new EffectProfileSubstateRef();

  public EffectProfileSubstateRef() {
    super(EffectProfileState.class, "substate", "getSubstate()Lcom/bytedance/jedi/arch/ext/list/ListState;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((EffectProfileState) receiver).getSubstate();
  }
}

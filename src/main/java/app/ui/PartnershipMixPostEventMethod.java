/*
 * Base declaration for the partnershipMixPostEvent bridge method. It fixes the method name, the
 * private access level and the parameter and result model types, and leaves the handling to
 * subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PartnershipMixPostEventMethod extends BaseBridgeMethod6<PartnershipMixPostEventParamModel, PartnershipMixPostEventResultModel> {

  public static final Map<String, Object> DEFAULT_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "32870"));

  /**
   * The declared params, eventName and params, match the key paths read by the parameter model.
   */
  @BridgeMethodDeclaration(name = "partnershipMixPostEvent", params = {"eventName", "params"})
  public final String name = "partnershipMixPostEvent";


  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final Class<? extends PartnershipMixPostEventParamModel> provideParamModel() {
    return PartnershipMixPostEventParamModel.class;
  }

  @Override
  public final Class<? extends PartnershipMixPostEventResultModel> provideResultModel() {
    return PartnershipMixPostEventResultModel.class;
  }
  /**
   * Declared after the getters but set during construction like the other field initializers, so
   * getAccess returns PRIVATE on any built instance.
   */
  public final AccessLevel access = AccessLevel.PRIVATE;
}

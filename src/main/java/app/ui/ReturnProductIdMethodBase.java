/*
 * Abstract bridge method descriptor for returnProductId with PRIVATE access, typed on
 * ReturnProductParamModel and ReturnProductResultModel; unlike JoinFansClubMethodBase it doesn't
 * override provideParamModel or provideResultModel.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ReturnProductIdMethodBase extends BaseBridgeMethod6<ReturnProductParamModel, ReturnProductResultModel> {
  /**
   * Static extras map holding one TicketID entry.
   */
  public final static Map<String, Object> extras = MapFactory.mapOf(new Pair<>("TicketID", "31146"));

  @BridgeMethodInfo(
      name = "returnProductId",
      params = "productId"
  )
  public final String name;

  public final AccessLevel access;

  public ReturnProductIdMethodBase() {
    this.name = "returnProductId";
    this.access = AccessLevel.PRIVATE;
  }

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }
}

/*
 * Declares a ReadableValueHolder subtype typed to lottery ResponseData values.
 */
package app.ui;

import webcast.api.goody_bag.GetGoodyBagLotteryResponse;

public final class GoodyBagLotteryKey extends ReadableValueHolder<GetGoodyBagLotteryResponse.ResponseData> {}

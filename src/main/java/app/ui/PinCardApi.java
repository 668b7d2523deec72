/*
 * Defines pin, unpin and moderator pin info checks. Each reports its result asynchronously through
 * a CallbackPair rather than a return value.
 */
package app.ui;

import webcast.api.sub.GetModeratorPinInfoRequest;
import webcast.api.sub.GetModeratorPinInfoResponse;
import webcast.api.sub.SubPinRequest;
import webcast.api.sub.SubPinResponse;
import webcast.api.sub.SubUnPinRequest;
import webcast.api.sub.SubUnPinResponse;

public interface PinCardApi extends GuessMessageSender {
    void unpin(SubUnPinRequest request, CallbackPair<SubUnPinResponse> callback);

    void checkModeratorPinInfo(GetModeratorPinInfoRequest request, CallbackPair<GetModeratorPinInfoResponse.Data> callback);

    void pin(SubPinRequest request, CallbackPair<SubPinResponse> callback);
}

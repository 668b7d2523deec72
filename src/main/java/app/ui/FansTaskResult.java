/*
 * Writable value holder typed to FansGetTaskInfoResponse.Data, adding no members of its own.
 */
package app.ui;

import alrelin.api.fans.FansGetTaskInfoResponse;

public final class FansTaskResult extends WritableValueHolder<FansGetTaskInfoResponse.Data> {
}

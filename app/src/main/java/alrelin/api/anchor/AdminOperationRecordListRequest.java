/*
 * Request type that declares no fields at all.
 */
package alrelin.api.anchor;

public final class AdminOperationRecordListRequest {
}

/*
 * Converts between the contact API's UserInteractionRecord and the stored UserInteractionEntity.
 * toEntity turns the two enum fields into ints, using 0 for null, and stores a null id as an empty
 * string. toRecord maps the ints 0–2 back to enum constants. Both methods report an empty id
 * through ErrorReporter22 but keep converting.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.UserInteractionRecord;

public final class InteractionRecordMapper {
    public static final UserInteractionEntity toEntity(UserInteractionRecord $this$entity) {
        String id = $this$entity.id;
        // Reporting does not stop the method; the record is still turned into an entity below.
        if (id == null || id.length() == 0) {
            ErrorReporter22.report("UserInteractionRecord.id is null");
        }

        // Example: a record with null id, null targetType and null businessType becomes the entity
        // ("", 0, 0, data).
        String entityId = $this$entity.id != null ? $this$entity.id : "";
        // A null enum is stored as 0, the same value toRecord maps back to UNKNOWN.
        int targetTypeValue = $this$entity.targetType != null ? $this$entity.targetType.getValue() : 0;
        int businessTypeValue = $this$entity.businessType != null ? $this$entity.businessType.getValue() : 0;
        return new UserInteractionEntity(entityId, targetTypeValue, businessTypeValue, $this$entity.data);
    }

    // Unknown stored values map to null.
    public static final UserInteractionRecord toRecord(UserInteractionEntity $this$record) {
        // The id is dereferenced without a null check, so it must be non-null here; only an empty
        // id is reported.
        if ($this$record.id.length() == 0) {
            ErrorReporter22.report("UserInteractionRecord.id is null");
        }

        String id = $this$record.id;
        TargetType targetType;
        // Example: a stored 2 becomes CONVERSATION, while 5 falls to default and gives null.
        switch ($this$record.targetType) {
            case 0:
                targetType = TargetType.UNKNOWN;
                break;
            case 1:
                targetType = TargetType.USER;
                break;
            case 2:
                targetType = TargetType.CONVERSATION;
                break;
            default:
                targetType = null;
                break;
        }

        BusinessType businessType;
        switch ($this$record.businessType) {
            case 0:
                businessType = BusinessType.UNKNOWN;
                break;
            case 1:
                businessType = BusinessType.STREAK;
                break;
            case 2:
                businessType = BusinessType.STREAK_PET;
                break;
            default:
                businessType = null;
                break;
        }

        String data = $this$record.data;
        return new UserInteractionRecord(id, targetType, businessType, data);
    }
}

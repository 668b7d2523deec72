/*
 * Fixed list of ten update types: every type in the switch table except REFRESH and LOAD_MORE, in
 * a different order.
 */
package app.ui;

import java.util.List;

public final class BulletinTypeGroups {
    public static final List<BulletinUpdateType> typeList = ListUtils.listOf(new BulletinUpdateType[]{BulletinUpdateType.GENERATED, BulletinUpdateType.PUBLISH_SUCCESS, BulletinUpdateType.PUBLISH_FAIL, BulletinUpdateType.RESENT_SUCCESS, BulletinUpdateType.RESENT, BulletinUpdateType.UPDATE, BulletinUpdateType.REVOKE, BulletinUpdateType.DELETED, BulletinUpdateType.FE_SINGLE_UPDATE, BulletinUpdateType.FE_DELETE});
}

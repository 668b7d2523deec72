/*
 * Copies a countdown record, replacing its content status via CountdownContentCopier and keeping
 * its flag. The operator's four fields are copied into a new object, so the copy and the source
 * don't share an operator instance.
 */
package app.ui;

import alrelin.linkmic.common.LinkerMediaChangeOperator;

import webcast.data.multi_guest_play.CountdownContent;

public final class CountdownItemCopier {

    /**
     * count is passed to CountdownContentCopier as the new status. A null operator stays null in
     * the copy.
     */
    public static final CountdownRecord copyWithEndReason(CountdownRecord record, int count) {
        CountdownContent content = CountdownContentCopier.copyWithStatus(record.content, count);

        LinkerMediaChangeOperator operator = null;
        LinkerMediaChangeOperator operatorRef = record.operator;
        if (operatorRef != null) {
            operator = new LinkerMediaChangeOperator();
            operator.nickName = operatorRef.nickName;
            operator.userId = operatorRef.userId;
            operator.operatorType = operatorRef.operatorType;
            operator.displayId = operatorRef.displayId;
        }
        return new CountdownRecord(content, record.flag, operator, 8);
    }
}

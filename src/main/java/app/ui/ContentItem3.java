/*
 * Extends MessageLeftIconHost with one getter returning InvitationCardData.
 */
package app.ui;

public interface ContentItem3 extends MessageLeftIconHost {
    InvitationCardData getContent();
}

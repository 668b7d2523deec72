/*
 * Builds a thirteen-node view tree for R.layout.ee1 and passes it, with the caller's context, to
 * LayoutRoot. A container root has two container rows. The first holds two label nodes. The second
 * holds image, nested container, space and image nodes. Each node gets its binder before attachTo.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class Ee1ViewFactory implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext context) {
        // Every node and binder is created with new on each call, so returned trees never share
        // node objects.
        ViewNode root = new ContainerNode();
        root.binder = new ProfileRootBinder();

        ViewNode view5 = new ContainerNode();
        view5.binder = new ProfileHeaderRowBinder();
        view5.attachTo(root);
        // Local names do not follow node kinds: this is a LabelViewNode, and the ImageNode below
        // is held in name.
        ViewNode avatar = new LabelViewNode();
        avatar.binder = new LayoutDataBlobTwo();
        avatar.attachTo(view5);
        ViewNode text = new LabelViewNode();
        text.binder = new ProfileNameBinder();
        text.attachTo(view5);
        ViewNode section = new ContainerNode();
        section.binder = new ProfileBodyRowBinder();
        section.attachTo(root);
        ViewNode name = new ImageNode();
        name.binder = new ProfileAvatarBinder();
        name.attachTo(section);
        ViewNode control = new ContainerNode();
        control.binder = new ProfileStatsRowBinder();
        control.attachTo(section);
        ViewNode content = new ImageNode();
        content.binder = new ProfileCountBinder();
        content.attachTo(control);
        ViewNode stats = new LabelViewNode();
        stats.binder = new ProfileLabelBinder();
        stats.attachTo(control);
        ViewNode caption = new SpaceViewNode();
        caption.binder = new ProfileListBinder();
        caption.attachTo(control);
        ViewNode bio = new LabelViewNode();
        bio.binder = new ProfileCaptionBinder();
        bio.attachTo(control);
        // attachTo targets section again here, so block and button are siblings of control, not
        // its children.
        ViewNode block = new SpaceViewNode();
        block.binder = new ProfileFooterBinder();
        block.attachTo(section);
        ViewNode button = new ImageNode();
        button.binder = new ProfileActionBinder();
        button.attachTo(section);

        return new LayoutRoot(R.layout.ee1, root, context);
    }
}

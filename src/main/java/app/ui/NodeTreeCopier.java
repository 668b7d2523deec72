/*
 * Copies a tree of ParentNode children into a ContainerNode2, recursing through nested
 * ParentNodes. Each ShapeSource child becomes a new ShapeNode and each ParentNode child becomes a
 * new ContainerNode2, with their drawing or layout properties copied over. Children of any other
 * type produce no copy.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class NodeTreeCopier {
  /**
   * The child count is read once before the loop. Skipped children still advance i but not j, so
   * copies are added in source order with no gaps.
   */
  public static final void copyTree(ContainerNode2 target, ParentNode source) {
    int n = source.children.size();
    int i = 0;
    int j = 0;
    while (i < n) {
      ViewNode4 child = ListProtector.get(source.children, i);
      // ShapeSource is tested before ParentNode, so a child matching both would be copied as a
      // shape without its children.
      if (child instanceof ShapeSource) {
        ShapeNode shape = new ShapeNode();
        ShapeSource src = (ShapeSource) child;
        // Every property is followed by invalidate(). Fill sets dirtyFill, the later trim and dash
        // values set dirtyStroke, and cap, join and blend set dirtyEffect, so the new shape's
        // caches are flagged for rebuilding.
        shape.fill = src.fill; shape.dirtyFill = true; shape.invalidate();
        // The fill type goes onto the shape's own path object rather than into a plain field.
        shape.path.setFillType(src.fillType); shape.invalidate(); shape.invalidate();
        shape.strokeWidth = src.strokeWidth; shape.invalidate();
        shape.miter = src.miter; shape.invalidate();
        shape.opacity = src.opacity; shape.invalidate();
        shape.trimStart = src.trimStart; shape.invalidate();
        shape.trimEnd = src.trimEnd; shape.dirtyStroke = true; shape.invalidate();
        shape.trimOffset = src.trimOffset; shape.dirtyStroke = true; shape.invalidate();
        shape.dashPattern = src.dashPattern; shape.dirtyStroke = true; shape.invalidate();
        shape.dashOffset = src.dashOffset; shape.dirtyStroke = true; shape.invalidate();
        shape.lineCap = src.lineCap; shape.dirtyEffect = true; shape.invalidate();
        shape.lineJoin = src.lineJoin; shape.dirtyEffect = true; shape.invalidate();
        shape.blend = src.blend; shape.dirtyEffect = true; shape.invalidate();
        target.addChild(j++, shape);
      } else if (child instanceof ParentNode) {
        ContainerNode2 container = new ContainerNode2();
        ParentNode src = (ParentNode) child;
        // The name only invalidates. Position, size, rotation and scale set dirty, and alpha sets
        // visibilityDirty instead.
        container.name = src.name; container.invalidate();
        container.x = src.x; container.dirty = true; container.invalidate();
        container.y = src.y; container.dirty = true; container.invalidate();
        container.width = src.width; container.dirty = true; container.invalidate();
        container.height = src.height; container.dirty = true; container.invalidate();
        container.rotation = src.rotation; container.dirty = true; container.invalidate();
        container.scaleX = src.scaleX; container.dirty = true; container.invalidate();
        container.scaleY = src.scaleY; container.dirty = true; container.invalidate();
        container.alpha = src.alpha; container.visibilityDirty = true; container.invalidate();
        // The recursive copy finishes before the container is attached, so the parent receives a
        // complete subtree. Each level of source nesting takes one stack frame.
        copyTree(container, src);
        target.addChild(j++, container);
      }
      i++;
    }
  }
}

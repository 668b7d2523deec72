package app.ui;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.List;

/**
 * Descriptor for a cell type: its cell classes and how its cells and views are built.
 */
public interface CellDescriptor {

   List<DiffItem2> buildCells(LandingVideoPageInfo pageInfo);

   /**
    * Returns an array of cell classes, each typed with a wildcard.
    */
   Class<? extends PowerCell<?>>[] getCellClasses();

   ItemSpacingDecoration5 getStyleProvider();

   /**
    * View type used to pick the cell layout.
    */
   int getViewType();

   CellViewHolder createViewHolder(View view);

   int getSpanSize();
}

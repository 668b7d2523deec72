package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the save-local toolbar item within a toolbar list when the studio local layout flag is on,
 * and otherwise returns the input list as given. It works on a copy, finds the last item of type
 * 25, and then either moves that item and the item after it to the end, or moves it to the front
 * with its follower second.
 */
public final class LocalSaveButtonReorderer {


    public static List reorderLocalSaveButton(List items){

        // When the flag is off, the caller's list itself is returned, not a copy.
        if (StudioLocalLayoutFlag.isStudioLocalLayoutEnabled()){

            // Reordering happens on this copy, so the caller's list keeps its order.
            ArrayList mutableNewToolbars = new ArrayList();
            mutableNewToolbars.addAll(items);
            Integer saveLocalIndex = null;
            int index = 0;

            for (Object element : mutableNewToolbars){
                int currentIndex = index++;
                // Guards against the counter wrapping past Integer.MAX_VALUE.
                if (currentIndex < 0){
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }

                // 25 is the save-local toolbar item type
                if (((EditToolbarItemModel)element).type == 25){
                    // There is no break, so if several items have type 25, the last one wins.
                    saveLocalIndex = Integer.valueOf(currentIndex);
                }

            }

            // With no save-local item, the copy is returned in its original order.
            if (saveLocalIndex != null) {
                int idx = (Integer) saveLocalIndex;
                if (SettingsManager2.getPrimaryProvider().getBoolean(31744,"studio_put_save_local_to_bottom", true, false)){

                    // The follower is removed first so that idx still points at save-local; both
                    // then move to the end as a pair. Example: [A,B,S,C,D] becomes [A,B,D,S,C].
                    EditToolbarItemModel follower = (EditToolbarItemModel)ListProtector.remove(mutableNewToolbars,idx+1);
                    EditToolbarItemModel saveLocalItem = (EditToolbarItemModel)ListProtector.remove(mutableNewToolbars,idx);
                    mutableNewToolbars.add(saveLocalItem);
                    mutableNewToolbars.add(follower);

                }else {

                    // Example: [A,B,S,C,D] becomes [S,A,B,C,D]; C is still at idx+1 because the
                    // removal and the insert at 0 cancel out.
                    EditToolbarItemModel saveLocalItem = (EditToolbarItemModel)ListProtector.remove(mutableNewToolbars,idx);
                    ListProtector.add(mutableNewToolbars,0,saveLocalItem);

                    // Continuing the example, moving C to index 1 gives [S,C,A,B,D].
                    EditToolbarItemModel item = (EditToolbarItemModel)ListProtector.remove(mutableNewToolbars,idx + 1);
                    ListProtector.add(mutableNewToolbars,1,item);
                }
            }

            return mutableNewToolbars;
        }else {
            return items;
        }

    }
}

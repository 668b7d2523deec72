/*
 * Holds display items for long text that carry text extras. The original sequence stays in
 * components, while mapComponents and flattenComponents replace currentComponents with new lists.
 * getValidMetadata and toPlainText read the current sequence; clone copies from the original one.
 * Mapping functions may return the same item objects, so in-place edits to an item show through
 * both sequences.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LongTextComponents implements Cloneable {
    /**
     * Starts as the constructor's iterable, and each transform swaps in a new ArrayList.
     */
    public Iterable<? extends DisplayItem<TextExtraHolder>> currentComponents;
    /**
     * Never reassigned; clone copies from this sequence.
     */
    public final Iterable<DisplayItem<TextExtraHolder>> components;

    public LongTextComponents(Iterable<? extends DisplayItem<TextExtraHolder>> iterable) {
        this.components = (Iterable<DisplayItem<TextExtraHolder>>) (Iterable) iterable;
        this.currentComponents = iterable;
    }

    /**
     * Collects the TextExtraStruct of each visible item after writing the item's start and end
     * into it, so the structs are mutated in place. For example, items A (2 to 7), hidden B and C
     * with no payload give a one-element list: A's struct with start 2 and end 7.
     */
    public final List<TextExtraStruct> getValidMetadata() {
        Iterable<? extends DisplayItem<TextExtraHolder>> iterable = this.currentComponents;
        StringBuilder stringBuilder = StringBuilderPool.acquire();
        stringBuilder.append("LongTextComponentsBuilder getValidMetadata count: ");
        int count;
        // Collections report their size directly. Other iterables are walked once, and a count
        // that wraps below zero goes to the overflow error.
        if (iterable instanceof Collection) {
            count = ((Collection) iterable).size();
        } else {
            count = 0;
            for (Object item : iterable) {
                if (++count < 0) {
                    CollectionErrors.throwCountOverflow();
                    throw null;
                }
            }
        }
        stringBuilder.append(count);
        LongTextLogger.logDebug(StringBuilderPool.release(stringBuilder));
        // Hidden items are dropped before any struct is touched, so their start and end are left
        // as they were.
        List<DisplayItem> arrayList = new ArrayList();
        for (Object next : iterable) {
            if (!((DisplayItem) next).hidden) {
                arrayList.add((DisplayItem) next);
            }
        }
        List arrayList2 = new ArrayList();
        for (DisplayItem displayItem : arrayList) {
            TextExtraStruct textExtraStruct;
            TextExtraHolder textExtraHolder = (TextExtraHolder) displayItem.payload;
            if (textExtraHolder != null) {
                textExtraStruct = textExtraHolder.textExtra;
                if (textExtraStruct != null) {
                    textExtraStruct.setStart(displayItem.start);
                }
            }
            textExtraHolder = (TextExtraHolder) displayItem.payload;
            if (textExtraHolder != null) {
                textExtraStruct = textExtraHolder.textExtra;
                if (textExtraStruct != null) {
                    textExtraStruct.setEnd(displayItem.end);
                }
            }
            textExtraHolder = (TextExtraHolder) displayItem.payload;
            if (textExtraHolder != null) {
                textExtraStruct = textExtraHolder.textExtra;
                if (textExtraStruct != null) {
                    arrayList2.add(textExtraStruct);
                }
            }
        }
        return ListUtils17.immutableCopy(arrayList2);
    }

    @Override
    public final LongTextComponents clone() {
        Iterable<DisplayItem<TextExtraHolder>> iterable = this.components;
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        for (DisplayItem<TextExtraHolder> item : iterable) {
            arrayList.add(item.clone());
        }
        return new LongTextComponents(arrayList);
    }

    /**
     * Replaces the current items with each function result, in order. Results are added unchecked,
     * so the function must return display items for later reads.
     */
    public final void mapComponents(Function1 function1) {
        Iterable<? extends DisplayItem<TextExtraHolder>> iterable = this.currentComponents;
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        for (Object displayItem : iterable) {
            arrayList.add(function1.invoke(displayItem));
        }
        this.currentComponents = arrayList;
    }

    /**
     * Expands each ContainerComponent into its children one level deep and keeps other items as
     * they are; a child that is itself a container stays unexpanded.
     */
    public final void flattenComponents() {
        Iterable<? extends DisplayItem<TextExtraHolder>> iterable = this.currentComponents;
        ArrayList arrayList = new ArrayList();
        for (DisplayItem<TextExtraHolder> displayItem : iterable) {
            ListUtils14.addAllTo(displayItem instanceof ContainerComponent ? ((ContainerComponent) displayItem).getChildren() : Collections.singletonList(displayItem), arrayList);
        }
        this.currentComponents = arrayList;
    }

    /**
     * Returns PlainTextBuilder's text for the current items when the helper reports them as a
     * list, otherwise an empty string.
     */
    public static final CharSequence toPlainText(LongTextComponents longTextComponents) {
        Iterable iterable = longTextComponents.currentComponents;
        if (MapUtils7.isList(iterable)) {
            List list = (List) iterable;
            if (list != null) {
                return PlainTextBuilder.build(list, false);
            }
        }
        return "";
    }
}

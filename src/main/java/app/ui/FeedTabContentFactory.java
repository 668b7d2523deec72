/*
 * Builds one TabContentViewObject from a multi-tab DTO registered under the "feed_tab_content"
 * type. The DTO's default index and background color are copied over, and each raw list in
 * tabLists is parsed through the cache store into a PageDetails page. postProcess adds nothing, so
 * the object returned by create is what callers receive.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.list.ECMixMallListDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.tab.ECMixMallMultiTabDTO;

import java.util.Iterator;
import java.util.List;

public final class FeedTabContentFactory implements ViewObjectFactory<ECMixMallMultiTabDTO, LynxItemVo> {

    public final Class<ECMixMallMultiTabDTO> dtoClass = ECMixMallMultiTabDTO.class;

    @NonNull
    @Override
    public final String getType() {
        return "feed_tab_content";
    }

    @NonNull
    @Override
    public final Class<ECMixMallMultiTabDTO> getValueClass() {
        return this.dtoClass;
    }

    @Override
    public final LynxItemVo create(ECMixMallMultiTabDTO dto, @NonNull CacheStore4 cacheStore) {
        // A null DTO yields null instead of a view object.
        if (dto == null) {
            return null;
        }
        Object vo = null;
        List<SerializableListDTO> rawItems;
        // A null or empty tabLists also leaves vo null, so no empty tab card is ever built.
        if ((rawItems = dto.tabLists) != null && !rawItems.isEmpty()) {
            TabContentViewObject tabVO = new TabContentViewObject();
            tabVO.selectedIndex = dto.defaultIndex;
            tabVO.bgColor = dto.bgColor;
            Iterator iterator = rawItems.iterator();
            int index = 0;

            while (iterator.hasNext()) {
                int nextIndex;
                nextIndex = index + 1;
                SerializableListDTO rawItem = (SerializableListDTO) iterator.next();
                // index only counts the lists visited; this branch runs only if that count wraps
                // past Integer.MAX_VALUE.
                if (index < 0) {
                    ListUtils16.throwCountOverflow();
                    throw null;
                }

                PageDetails pageDetails= cacheStore.parseList((ECMixMallListDTO) rawItem);
                // Lists that parse to null are dropped. For example, three raw lists with one
                // failed parse give two tabItems, so tabItems positions can differ from tabLists
                // positions.
                if (pageDetails != null) {
                    tabVO.tabItems.add(pageDetails);
                }
                index = nextIndex;
            }

            vo = tabVO;
        }
        return (LynxItemVo) vo;
    }


    @Override
    public final LynxItemVo postProcess(LynxItemVo vo) {
        return vo;
    }


}

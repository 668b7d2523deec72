package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public class SubPrivilegeOrderTest {
    @SuppressWarnings("unchecked")
    @Test
    public void sortsPrivilegeRowsByOrderAndReordersAfterUpdate() {
        GetSubPrivilegeDetailResponse.Data data = new GetSubPrivilegeDetailResponse.Data();
        SubGiftItem gift = new SubGiftItem(data);
        DiscordPrivilegeItem discord = new DiscordPrivilegeItem(data);
        SubSpotlightItem spotlight = new SubSpotlightItem(data);
        EmotesPrivilegeItem emotes = new EmotesPrivilegeItem(data);
        List<SubPrivilegeItem> items = new ArrayList<>(Arrays.<SubPrivilegeItem>asList(gift, emotes, discord, spotlight));

        items.sort(new SubItemSortComparator());
        assertEquals(Arrays.asList(spotlight, discord, emotes, gift), items);

        for (SubPrivilegeItem item : items) {
            item.updateOrder();
        }
        items.sort(new SubItemSortComparator());
        assertEquals(Arrays.asList(emotes, spotlight, discord, gift), items);
    }
}

/*
 * Keeps a two-way cache between names and numeric ids, filled from the id provider by load and
 * extended lazily when matches meets an unknown name. The bid source answers id matching and bulk
 * id queries; fetchIds splits those queries into chunks and merges the answers. Lookups report a
 * missing name as id -1 and a missing or negative id as an empty string.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class BidIdMapperImpl implements BidIdMapper {

    public final Map<String, Long> nameToId = new LinkedHashMap<>();
    public final Map<Long, String> idToName = new LinkedHashMap<>();
    public final BidIdProvider idProvider;
    public final BidSource source;

    public BidIdMapperImpl(BidSource source, BidIdProvider idProvider) {
        this.source = source;
        this.idProvider = idProvider;
    }

    @Override
    public void load() {
        // load adds to the maps without clearing them, so existing entries for the same key are
        // overwritten and all others kept.
        List<Pair<Long, String>> entries = idProvider.getAllEntries();
        for (Pair<Long, String> pair : entries) {
            nameToId.put(pair.getSecond(), pair.getFirst());
            idToName.put(pair.getFirst(), pair.getSecond());
        }
    }

    @Override
    public Map<String, Long> fetchIds(List<String> names) {
        // Query in chunks of 900 names and merge the partial results.
        List<List<String>> chunks = ListUtils10.chunked(names, 900);
        List<Map<String, Long>> results = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(chunks, 10));
        for (List<String> chunk : chunks) {
            results.add(this.source.fetchIds(chunk));
        }
        Iterator<Map<String, Long>> iterator = results.iterator();
        // An empty names list gives no chunks and returns an empty map.
        if (!iterator.hasNext()) {
            return new LinkedHashMap<>();
        }
        Map<String, Long> merged = iterator.next();
        while (iterator.hasNext()) {
            // Map plus lets a later chunk's value win when the same name appears in more than one
            // chunk.
            merged = MapUtils5.plus(merged, iterator.next());
        }
        return merged;
    }

    @Override
    public boolean matches(
            String identifier,
            String metadata,
            String name) {
        // An unknown non-empty name gets its id from the provider and is cached both ways; an
        // empty name skips the provider and is matched as -1.
        long id = this.idOf(name);
        if (id < 0) {
            if (name.length() == 0) {
                id = -1;
            } else {
                id = this.idProvider.idOf(name);
                this.nameToId.put(name, id);
                this.idToName.put(id, name);
            }
        }

        return this.source.matchesId(id, identifier, metadata);
    }

    @Override
    public long idOf(String name) {
        Long value = this.nameToId.get(name);
        if (value != null) {
            return value;
        } else {
            return -1;
        }

    }

    @Override
    public String formatId(long id) {
        // Negative ids, including the -1 used for unknown names, map to an empty string without
        // reading the cache.
        if (id < 0) {
            return "";
        }

        String name = this.idToName.get(id);
        if (name != null) {
            return name;
        } else {
            return "";
        }
    }
}

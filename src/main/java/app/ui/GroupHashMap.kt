/*
 * Hash map using open addressing, with control bytes stored eight to a word in a LongArray beside
 * parallel key and value arrays. Each key hash is split into a starting position (hash1) and 7
 * bits stored in the slot's control byte (hash2). Lookups read eight control bytes at once and
 * compare all of them with word-wide bit tricks. findKeyIndex both looks up and claims slots, and
 * it rehashes in place or grows the table when no growth budget is left. removeKey and remove
 * leave deleted markers so probe chains stay intact, and growthLeft tracks how many empty slots
 * may still be claimed before a rehash.
 */
package app.ui

import java.util.Arrays

// Open-addressing map with one control byte per slot, packed 8 per long:
// 0x80 empty, 0xFE deleted, 0xFF sentinel, otherwise the low 7 bits of the hash.
class GroupHashMap<K, V> : BaseHashMap<K, V> {
    /**
     * Count of empty slots that may still be claimed. It drops only when an empty slot, not a
     * deleted one, is reused.
     */
    var growthLeft: Int = 0

    constructor() : this(6)

    constructor(initialCapacity: Int) : super() {
        // Negative capacities are rejected; zero is allowed and gives a table with no slots.
        if (initialCapacity < 0) {
            CollectionErrors.fail("Capacity must be a positive value.")
            throw NullPointerException()
        }
        allocateSlots(HashTableSupport.tableSize(initialCapacity))
    }

    fun clearSlots() {
        this.size = 0
        // With no slots, the shared empty control array is left untouched.
        if (this.control !== HashTableSupport.emptyControl) {
            val metadata = this.control
            // Marks every slot empty, then puts the sentinel byte back at position mask so probes
            // that wrap past the last slot see it.
            metadata.fill(-9187201950435737472L)
            val metadata2 = this.control
            val capacity = this.mask
            val wordIndex = capacity shr 3
            val word = metadata2[wordIndex]
            val sentinel = 255L shl ((capacity and 7) shl 3)
            metadata2[wordIndex] = (word and sentinel.inv()) or sentinel
        }
        Arrays.fill(this.values, 0, this.mask, null)
        Arrays.fill(this.keys, 0, this.mask, null)
        // size was set to 0 above, so the full growth limit becomes available again.
        this.growthLeft = HashTableSupport.growthLimit(this.mask) - this.size
    }

    /**
     * Returns the first empty or deleted slot along the probe sequence for hash1. It loops until
     * it finds one, so the table must have at least one such slot.
     */
    fun findEmptySlot(hash1: Int): Int {
        val probeMask = this.mask
        var probeOffset = hash1 and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = this.control
            val wordIndex = probeOffset shr 3
            // The eight-byte group may start mid-word. The next word's bytes fill the top, and the
            // mask zeroes that part when shift is 0, because a Long shifted left by 64 is shifted
            // by 0 on the JVM.
            val shift = (probeOffset and 7) shl 3
            val low = metadata[wordIndex] ushr shift
            val group = ((metadata[wordIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            // Keeps bytes with the top bit set and the lowest bit clear, which matches empty
            // (0x80) and deleted (0xFE) but not the sentinel (0xFF) or full slots.
            val emptyOrDeleted = group and (group.inv() shl 7) and -9187201950435737472L
            if (emptyOrDeleted != 0L) {
                return (probeOffset + (emptyOrDeleted.countTrailingZeroBits() shr 3)) and probeMask
            }
            probeIndex += 8
            // The probe step grows by 8 each round, so groups are visited at offsets +8, +16, +24
            // and so on, wrapped by the mask.
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    // Returns the key's slot, or the inverted index of a newly claimed slot
    fun findKeyIndex(key: K): Int {
        // The low 7 bits of the spread hash become the control byte, so a full slot always has its
        // top bit clear. The remaining bits choose where probing starts.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val hash1 = spread ushr 7
        val hash2 = spread and 0x7f
        val probeMask = this.mask
        var probeOffset = hash1 and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = this.control
            val wordIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[wordIndex] ushr shift
            val group = ((metadata[wordIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            val hashBits = hash2.toLong()
            // Every control byte that equals hash2 becomes zero. The next line flags zero bytes
            // and may flag extra ones, which is why each candidate's key is compared.
            val matches = group xor (hashBits * 72340172838076673L)
            var candidates = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L
            while (candidates != 0L) {
                val index = (probeOffset + (candidates.countTrailingZeroBits() shr 3)) and probeMask
                if (this.keys[index] == key) {
                    return index
                }
                candidates = candidates and (candidates - 1L)
            }
            // Keeps bytes with the top bit set and bit 1 clear, which only an empty byte has. One
            // empty slot in the group means the key is absent, so a slot is claimed instead of
            // probing on.
            if (((group.inv() shl 6) and group and -9187201950435737472L) != 0L) {
                var slot = findEmptySlot(hash1)
                // Reusing a deleted slot needs no budget. Claiming an empty one with growthLeft at
                // 0 first forces a rehash or a resize.
                if (this.growthLeft == 0 && ((this.control[slot shr 3] shr ((slot and 7) shl 3)) and 0xffL) != 254L) {
                    val currentCapacity = this.mask
                    // Rehashes in place when the table has more than 8 slots and is at most 25/32
                    // full. For mask 15 that allows up to 11 entries, since 11 * 32 = 352 <= 15 *
                    // 25 = 375; otherwise the table grows.
                    if (currentCapacity > 8 && java.lang.Long.compareUnsigned(this.size * 32L, currentCapacity * 25L) <= 0) {
                        // Rehash in place to drop deleted slots
                        val table = this.control
                        val tableCapacity = this.mask
                        val tableKeys = this.keys
                        val tableValues = this.values
                        val groupCount = (tableCapacity + 7) shr 3
                        for (groupIndex in 0 until groupCount) {
                            val specialBits = table[groupIndex] and -9187201950435737472L
                            // Turns every full byte into deleted and every empty or deleted byte
                            // into empty. Afterwards deleted means "live entry still to be
                            // placed".
                            table[groupIndex] = -72340172838076674L and (specialBits.inv() + (specialBits ushr 7))
                        }
                        val lastWord = table.size - 1
                        val beforeLastWord = lastWord - 1
                        // Restores the sentinel in the top byte of the second-to-last word, which
                        // the conversion above turned into empty.
                        table[beforeLastWord] = (table[beforeLastWord] and 0xffffffffffffffL) or -72057594037927936L
                        // The last word mirrors the first so groups read past the end see the
                        // slots at the start.
                        table[lastWord] = table[0]
                        var index = 0
                        while (index != tableCapacity) {
                            val currentWord = index shr 3
                            val currentValue = table[currentWord]
                            val currentShift = (index and 7) shl 3
                            val slotState = (currentValue shr currentShift) and 0xffL
                            if (slotState != 128L && slotState == 254L) {
                                val movedKey = tableKeys[index]
                                val movedHash = (movedKey?.hashCode() ?: 0) * -862048943
                                val movedSpread = movedHash xor (movedHash shl 16)
                                val movedHash1 = movedSpread ushr 7
                                val target = findEmptySlot(movedHash1)
                                val probeStart = movedHash1 and tableCapacity
                                // An entry whose new slot lies in the same probe group, relative
                                // to its probe start, as its current slot stays put and only gets
                                // its hash byte back.
                                if (((target - probeStart) and tableCapacity) / 8 != ((index - probeStart) and tableCapacity) / 8) {
                                    val targetWord = target shr 3
                                    val targetValue = table[targetWord]
                                    val targetShift = (target and 7) shl 3
                                    // Moving into an empty slot frees the current one. Otherwise
                                    // the target holds another unplaced entry, which is swapped in
                                    // and handled next by stepping the index back.
                                    if (((targetValue shr targetShift) and 0xffL) == 128L) {
                                        table[targetWord] = ((movedSpread and 0x7f).toLong() shl targetShift) or (targetValue and (255L shl targetShift).inv())
                                        table[currentWord] = (table[currentWord] and (255L shl currentShift).inv()) or (128L shl currentShift)
                                        tableKeys[target] = tableKeys[index]
                                        tableKeys[index] = null
                                        tableValues[target] = tableValues[index]
                                        tableValues[index] = null
                                    } else {
                                        table[targetWord] = ((movedSpread and 0x7f).toLong() shl targetShift) or ((255L shl targetShift).inv() and targetValue)
                                        val swappedKey = tableKeys[target]
                                        tableKeys[target] = tableKeys[index]
                                        tableKeys[index] = swappedKey
                                        val swappedValue = tableValues[target]
                                        tableValues[target] = tableValues[index]
                                        tableValues[index] = swappedValue
                                        index--
                                    }
                                    table[table.size - 1] = table[0]
                                    index++
                                    continue
                                }
                                table[currentWord] = ((movedSpread and 0x7f).toLong() shl currentShift) or ((255L shl currentShift).inv() and table[currentWord])
                                table[table.size - 1] = table[0]
                            }
                            index++
                        }
                        // Deleted markers are gone after the rehash, so the budget is recomputed
                        // from the live size.
                        this.growthLeft = HashTableSupport.growthLimit(this.mask) - this.size
                    } else {
                        // Grows the table and reinserts every full slot (control byte below 0x80).
                        // allocateSlots has already charged the budget for the current size, so
                        // the copy loop does not update growthLeft.
                        val nextCapacity = HashTableSupport.nextCapacity(this.mask)
                        val oldControl = this.control
                        val oldKeys = this.keys
                        val oldValues = this.values
                        val oldCapacity = this.mask
                        allocateSlots(nextCapacity)
                        val newControl = this.control
                        val newKeys = this.keys
                        val newValues = this.values
                        val newCapacity = this.mask
                        for (oldIndex in 0 until oldCapacity) {
                            if (((oldControl[oldIndex shr 3] shr ((oldIndex and 7) shl 3)) and 0xffL) < 128L) {
                                val oldKey = oldKeys[oldIndex]
                                val oldHash = (oldKey?.hashCode() ?: 0) * -862048943
                                val oldSpread = oldHash xor (oldHash shl 16)
                                val target = findEmptySlot(oldSpread ushr 7)
                                val targetWord = target shr 3
                                val targetShift = (target and 7) shl 3
                                val updated = ((oldSpread and 0x7f).toLong() shl targetShift) or (newControl[targetWord] and (255L shl targetShift).inv())
                                newControl[targetWord] = updated
                                // The control word is also written at the slot's mirrored position
                                // past the end, so wrapped group reads stay consistent.
                                newControl[(((target - 7) and newCapacity) + (newCapacity and 7)) shr 3] = updated
                                newKeys[target] = oldKey
                                newValues[target] = oldValues[oldIndex]
                            }
                        }
                    }
                    // Slot positions changed, so the slot for the new key is searched again.
                    slot = findEmptySlot(hash1)
                }
                // The control byte is set and size counted here. The caller must then store the
                // key and value at the returned slot, as insertEntry does.
                this.size++
                val remaining = this.growthLeft
                val slotTable = this.control
                val slotWord = slot shr 3
                val slotValue = slotTable[slotWord]
                val slotShift = (slot and 7) shl 3
                // The budget shrinks only if the claimed slot was empty rather than deleted.
                this.growthLeft = remaining - (if (((slotValue shr slotShift) and 0xffL) == 128L) 1 else 0)
                val slotCapacity = this.mask
                val updated = (slotValue and (255L shl slotShift).inv()) or (hashBits shl slotShift)
                slotTable[slotWord] = updated
                slotTable[(((slot - 7) and slotCapacity) + (slotCapacity and 7)) shr 3] = updated
                // Inverted so the result is negative and callers can tell a new slot from an
                // existing key.
                return slot.inv()
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    fun allocateSlots(capacity: Int) {
        // Any positive request gives at least 7 slots, and mask holds the slot count that probing
        // uses as its mask.
        val max = if (capacity > 0) Math.max(7, HashTableSupport.capacityForSlots(capacity)) else 0
        this.mask = max
        val metadata = if (max == 0) HashTableSupport.emptyControl else {
            // Room for every slot, one sentinel byte and seven mirrored bytes, rounded up to whole
            // words. For max = 7 that is (7 + 1 + 7 + 7) and not 7 = 16 bytes, two words.
            val wordCount = ((max + 1 + 7 + 7) and 7.inv()) shr 3
            val words = LongArray(wordCount)
            Arrays.fill(words, 0, wordCount, -9187201950435737472L)
            val wordIndex = max shr 3
            val word = words[wordIndex]
            val sentinel = 255L shl ((max and 7) shl 3)
            words[wordIndex] = (word and sentinel.inv()) or sentinel
            words
        }
        this.control = metadata
        // Subtracts the current size, so a resize keeps the entries it is about to reinsert in the
        // count.
        this.growthLeft = HashTableSupport.growthLimit(this.mask) - this.size
        val empty = EmptyArrays.emptyObjects
        this.keys = if (max == 0) empty else arrayOfNulls<Any>(max)
        this.values = if (max != 0) arrayOfNulls<Any>(max) else empty
    }

    /**
     * Follows the same probe path as findKeyIndex but never claims a slot. It returns null as soon
     * as a group with an empty slot shows the key is absent.
     */
    fun removeKey(key: K): V? {
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val hash2 = spread and 0x7f
        val probeMask = this.mask
        var probeOffset = (spread ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = this.control
            val wordIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[wordIndex] ushr shift
            val group = ((metadata[wordIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            val matches = (hash2 * 72340172838076673L) xor group
            var candidates = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L
            while (candidates != 0L) {
                val index = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (this.keys[index] == key) {
                    return if (index >= 0) remove(index) else null
                }
                candidates = candidates and (candidates - 1L)
            }
            if ((group and (group.inv() shl 6) and -9187201950435737472L) != 0L) {
                return null
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    /**
     * The slot is marked deleted, not empty, so probe chains passing through it still reach later
     * keys. growthLeft is not returned, so deleted slots stay unusable for new empty claims until
     * a rehash.
     */
    fun remove(index: Int): V? {
        this.size--
        val metadata = this.control
        val capacity = this.mask
        val wordIndex = index shr 3
        val shift = (index and 7) shl 3
        val updated = (metadata[wordIndex] and (255L shl shift).inv()) or (254L shl shift)
        metadata[wordIndex] = updated
        metadata[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
        this.keys[index] = null
        val valueArray = this.values
        val value = valueArray[index]
        valueArray[index] = null
        @Suppress("UNCHECKED_CAST")
        return value as V?
    }

    /**
     * Works for both new and existing keys: a negative index from findKeyIndex is inverted back to
     * the claimed slot before storing.
     */
    fun insertEntry(key: K, value: V) {
        var index = findKeyIndex(key)
        if (index < 0) {
            index = index.inv()
        }
        this.keys[index] = key
        this.values[index] = value
    }
}
